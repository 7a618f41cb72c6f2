/*
 * The clear button empties the find-password phone field and hides itself. INVISIBLE keeps the
 * button's space in the layout, so the row does not shift.
 */
package com.quatavo.sdk.activity;

import android.view.View;
import android.view.View.OnClickListener;

final class FindPasswordPhoneClearListener implements OnClickListener {

	private AGFindPasswordVerifyCodeActivity activity;

	FindPasswordPhoneClearListener(AGFindPasswordVerifyCodeActivity findPasswordVerifyCodeActivity) {
		activity = findPasswordVerifyCodeActivity;
	}

	public void onClick(View v) {
		activity.phoneInput.setText("");
		activity.deletePhoneButton.setVisibility(View.INVISIBLE);
	}
}
