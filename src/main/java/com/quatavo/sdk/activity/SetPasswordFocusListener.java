/*
 * When the password field gains focus, sets its text colour to the resource named
 * ag_color_black_textview, looked up by name through SdkUtil.getResourceId; losing focus leaves
 * the colour unchanged.
 */
package com.quatavo.sdk.activity;

import android.view.View;
import android.view.View.OnFocusChangeListener;

import com.quatavo.sdk.core2.SdkUtil;

final class SetPasswordFocusListener implements OnFocusChangeListener {

	private AGFindPasswordSetActivity activity;

	SetPasswordFocusListener(AGFindPasswordSetActivity findPasswordSetActivity) {
		activity = findPasswordSetActivity;
	}

	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			activity.passwordEdit.setTextColor(activity.getResources().getColor(SdkUtil.getResourceId(activity.getBaseContext(), "color", "ag_color_black_textview")));
		}
	}
}
