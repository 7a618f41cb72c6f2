/*
 * The obtain-code button sets checkingCode to false before checkPermissions. The next button sets
 * it to true, so the activity can tell which of the two started the check.
 */
package com.quatavo.sdk.activity;

import android.view.View;
import android.view.View.OnClickListener;

final class FindPasswordObtainCodeListener implements OnClickListener {

	private AGFindPasswordVerifyCodeActivity activity;

	FindPasswordObtainCodeListener(AGFindPasswordVerifyCodeActivity findPasswordVerifyCodeActivity) {
		activity = findPasswordVerifyCodeActivity;
	}

	public void onClick(View v) {
		activity.checkingCode = false;
		activity.checkPermissions();
	}
}
