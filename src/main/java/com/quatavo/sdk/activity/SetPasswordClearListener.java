/*
 * Clear-button listener: empties passwordEdit and hides clearPasswordView; INVISIBLE keeps its
 * layout space, so neighbouring views do not shift.
 */
package com.quatavo.sdk.activity;

import android.view.View;
import android.view.View.OnClickListener;

final class SetPasswordClearListener implements OnClickListener {

	private AGFindPasswordSetActivity activity;

	SetPasswordClearListener(AGFindPasswordSetActivity findPasswordSetActivity) {
		activity = findPasswordSetActivity;
	}

	public void onClick(View v) {
		activity.passwordEdit.setText("");
		activity.clearPasswordView.setVisibility(View.INVISIBLE);
	}
}
