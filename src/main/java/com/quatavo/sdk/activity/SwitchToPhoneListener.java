package com.quatavo.sdk.activity;

import android.view.View;
import android.view.View.OnClickListener;

final class SwitchToPhoneListener implements OnClickListener {

	private AGFindPasswordVerifyCodeActivity activity;

	SwitchToPhoneListener(AGFindPasswordVerifyCodeActivity findPasswordVerifyCodeActivity) {
		activity = findPasswordVerifyCodeActivity;
	}

	public void onClick(View v) {
		activity.codeRequested = true;
		activity.checkPermissions();
	}
}
