/*
 * Focus listener for the find-password screen's verification-code field. Gaining focus sets
 * verifyCodeInput to the color ag_color_black_textview, looked up by name through SdkUtil; losing
 * focus leaves the colour as it is.
 */
package com.quatavo.sdk.activity;

import android.view.View;
import android.view.View.OnFocusChangeListener;

import com.quatavo.sdk.core2.SdkUtil;

final class FindPasswordCodeFocusListener implements OnFocusChangeListener {

	private AGFindPasswordVerifyCodeActivity activity;

	FindPasswordCodeFocusListener(AGFindPasswordVerifyCodeActivity findPasswordVerifyCodeActivity) {
		activity = findPasswordVerifyCodeActivity;
	}

	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			activity.verifyCodeInput.setTextColor(activity.getResources().getColor(SdkUtil.getResourceId(activity.getBaseContext(), "color", "ag_color_black_textview")));
		}
	}
}
