/*
 * When the watched view gains focus, sets passwordInput's text colour to the
 * ag_color_black_textview colour resource; losing focus leaves the colour unchanged.
 */
package com.quatavo.sdk.activity;

import android.view.View;

import com.quatavo.sdk.core2.SdkUtil;

final class RegisterUserPasswordFocusListener implements View.OnFocusChangeListener {
    private AGRegisterUserActivity activity;

    RegisterUserPasswordFocusListener(AGRegisterUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            activity.passwordInput.setTextColor(activity.getResources().getColor(SdkUtil.getResourceId(activity.getBaseContext(), "color", "ag_color_black_textview")));
        }
    }
}
