/*
 * Click listener for the guide dialog that closes it and clears the activity's reference. It then
 * shows the update details when version info was supplied. With null info it reports "onSuccess"
 * to SdkConfig.initCallBack, if one is set, and finishes the activity.
 */
package com.quatavo.sdk.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.quatavo.sdk.bean.CheckVersion;
import com.quatavo.sdk.core.SdkConfig;

final class UpdateConfirmListener implements OnClickListener {

	private AGInitAndUpdateActivity activity;
	private final CheckVersion checkVersion;

	UpdateConfirmListener(AGInitAndUpdateActivity agInitAndUpdateActivity, CheckVersion versionInfo) {
		activity = agInitAndUpdateActivity;
		checkVersion = versionInfo;
	}

	public void onClick(View v) {
		activity.guideDialog.cancel();
		activity.guideDialog = null;
		if (checkVersion != null) {
			activity.showUpdateInfo(checkVersion);
		} else {
			if (SdkConfig.initCallBack != null) {
				SdkConfig.initCallBack.onSuccess("onSuccess");
			}

			activity.finish();
		}
	}
}
