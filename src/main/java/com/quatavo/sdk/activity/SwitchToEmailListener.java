package com.quatavo.sdk.activity;

import android.view.View;
import android.view.View.OnClickListener;

final class SwitchToEmailListener implements OnClickListener {

	private AGFindPasswordVerifyCodeActivity activity;

	SwitchToEmailListener(AGFindPasswordVerifyCodeActivity findPasswordVerifyCodeActivity) {
		activity = findPasswordVerifyCodeActivity;
	}

	public void onClick(View v) {
		activity.codeRequested = false;
		activity.checkPermissions();
	}
}
