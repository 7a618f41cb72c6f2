/*
 * Click listener that finishes the password-recovery verification activity it was built with,
 * whichever view was clicked.
 */
package com.quatavo.sdk.activity;

import android.view.View;
import android.view.View.OnClickListener;

final class CloseActivityListener implements OnClickListener {

	private AGFindPasswordVerifyCodeActivity activity;

	CloseActivityListener(AGFindPasswordVerifyCodeActivity findPasswordVerifyCodeActivity) {
		activity = findPasswordVerifyCodeActivity;
	}

	public void onClick(View v) {
		activity.finish();
	}
}
