/*
 * The next button sets the activity's checkingCode flag to true, then calls checkPermissions. The
 * obtain-code listener sets it to false, so the flag records which button started the check.
 */
package com.quatavo.sdk.activity;

import android.view.View;
import android.view.View.OnClickListener;

final class FindPasswordNextListener implements OnClickListener {

	private AGFindPasswordVerifyCodeActivity activity;

	FindPasswordNextListener(AGFindPasswordVerifyCodeActivity findPasswordVerifyCodeActivity) {
		activity = findPasswordVerifyCodeActivity;
	}

	public void onClick(View v) {
		activity.checkingCode = true;
		activity.checkPermissions();
	}
}
