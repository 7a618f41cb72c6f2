/*
 * The clear button empties the registration password field and hides itself. INVISIBLE keeps its
 * layout space, so the row does not shift.
 */
package com.quatavo.sdk.activity;

import android.view.View;
import android.view.View.OnClickListener;

final class RegisterUserPasswordClearListener implements OnClickListener {

	private AGRegisterUserActivity activity;

	RegisterUserPasswordClearListener(AGRegisterUserActivity registerUserActivity) {
		activity = registerUserActivity;
	}

	public void onClick(View v) {
		activity.passwordInput.setText("");
		activity.clearPasswordIcon.setVisibility(View.INVISIBLE);
	}
}
