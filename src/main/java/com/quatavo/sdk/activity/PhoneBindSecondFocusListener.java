/*
 * Focus listener that turns the verification-code input's text to ag_color_black_textview when the
 * watched view gains focus. Losing focus leaves the colour as it is.
 */
package com.quatavo.sdk.activity;

import android.view.View;

import com.quatavo.sdk.core2.SdkUtil;

final class PhoneBindSecondFocusListener implements View.OnFocusChangeListener {
    private AGPersonalCenterPhoneBindActivity activity;
    PhoneBindSecondFocusListener(AGPersonalCenterPhoneBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            activity.verifyCodeInput.setTextColor(activity.getResources().getColor(SdkUtil.getResourceId(activity.getBaseContext(), "color", "ag_color_black_textview")));
        }
    }
}
