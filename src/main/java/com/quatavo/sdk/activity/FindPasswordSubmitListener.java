/*
 * Click listener whose only effect is to call checkPermissions on the password-set activity, for
 * any view clicked.
 */
package com.quatavo.sdk.activity;

import android.view.View;
import android.view.View.OnClickListener;

final class FindPasswordSubmitListener implements OnClickListener {

	private AGFindPasswordSetActivity activity;

	FindPasswordSubmitListener(AGFindPasswordSetActivity findPasswordSetActivity) {
		activity = findPasswordSetActivity;
	}

	public void onClick(View v) {
		activity.checkPermissions();
	}
}
