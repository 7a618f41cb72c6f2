/*
 * Focus handler that turns the verification-code field black when it gains focus, using the color
 * named "ag_color_black_textview" found through SdkUtil.getResourceId; losing focus changes
 * nothing.
 */
package com.quatavo.sdk.activity;

import android.view.View;

import com.quatavo.sdk.core2.SdkUtil;

final class RegisterPhoneCodeFocusListener implements View.OnFocusChangeListener {
    private AGRegisterPhoneActivity activity;

    RegisterPhoneCodeFocusListener(AGRegisterPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            activity.verifyCodeEditText.setTextColor(
                    activity.getResources().getColor(
                            SdkUtil.getResourceId(
                                    activity.getBaseContext(),
                                    "color",
                                    "ag_color_black_textview")));
        }
    }
}
