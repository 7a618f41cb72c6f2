/*
 * When the watched view gains focus, sets passwordInput's text colour to the
 * ag_color_black_textview colour resource, which SdkUtil.getResourceId finds by name.
 */
package com.quatavo.sdk.activity;

import android.view.View;

import com.quatavo.sdk.core2.SdkUtil;

final class RegisterSetPasswordFocusListener implements View.OnFocusChangeListener {
    private AGRegisterSetPasswordActivity activity;

    RegisterSetPasswordFocusListener(AGRegisterSetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Losing focus changes nothing, so the colour stays until the next focus gain.
        if (hasFocus) {
            activity.passwordInput.setTextColor(activity.getResources().getColor(SdkUtil.getResourceId(activity.getBaseContext(), "color", "ag_color_black_textview")));
        }
    }
}
