/*
 * Handles the init and update activity's messages on this Handler's thread. A what=1 message
 * checks the network and either shows the no-network error view or goes on to checkPermissions. A
 * what=2 message ends the flow by reporting to SdkConfig.initCallBack and finishing the activity.
 * Other codes are ignored.
 */
package com.quatavo.sdk.activity;

import android.os.Handler;
import android.os.Message;

import com.quatavo.sdk.core.SdkConfig;
import com.quatavo.sdk.core2.SdkUtil;

final class UpdateMessageHandler extends Handler {

	private AGInitAndUpdateActivity activity;

	UpdateMessageHandler(AGInitAndUpdateActivity agInitAndUpdateActivity) {
		activity = agInitAndUpdateActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {

			case 1:
				if (!SdkUtil.isNetworkAvailable(activity)) {
					activity.errorMessageView.setText(activity.getResources().getString(SdkUtil.getResourceId(activity.getApplicationContext(), "string", "ag_no_network")));
					activity.showDialog(activity.errorView);
					activity.dismissLoadingBar();
					activity.setOnCancelAction("onFailed");
				} else {
					// The flag is true only while this checkPermissions call runs and is reset
					// right after it returns.
					SdkConfig.askPermissions = true;
					activity.checkPermissions();
					SdkConfig.askPermissions = false;
				}
				break;

			case 2:
				String info = (String) msg.obj;
				// arg1 == -1 selects onFailed; any other value, 0 included, selects onSuccess. obj
				// must be a String or null, or the cast throws.
				if (msg.arg1 == -1) {
					if (SdkConfig.initCallBack != null) {
						SdkConfig.initCallBack.onFailed(info);
					}
				} else {
					if (SdkConfig.initCallBack != null) {
						SdkConfig.initCallBack.onSuccess(info);
					}
				}

				activity.finish();
				break;

			default:
				break;
		}
	}
}
