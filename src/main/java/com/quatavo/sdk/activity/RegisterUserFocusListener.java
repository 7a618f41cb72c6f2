/*
 * When the watched view gains focus, sets usernameInput's text colour to the
 * ag_color_black_textview colour resource, which SdkUtil.getResourceId finds by name.
 */
package com.quatavo.sdk.activity;

import android.view.View;

import com.quatavo.sdk.core2.SdkUtil;

final class RegisterUserFocusListener implements View.OnFocusChangeListener {
    private AGRegisterUserActivity activity;

    RegisterUserFocusListener(AGRegisterUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            activity.usernameInput.setTextColor(activity.getResources().getColor(SdkUtil.getResourceId(activity.getBaseContext(), "color", "ag_color_black_textview")));
        }
    }
}
