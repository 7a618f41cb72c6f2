/*
 * When the watched view gains focus, sets phoneEditText's text colour to the
 * ag_color_black_textview colour resource, which SdkUtil.getResourceId finds by name.
 */
package com.quatavo.sdk.activity;

import android.view.View;

import com.quatavo.sdk.core2.SdkUtil;

final class RegisterPhoneNumberFocusListener implements View.OnFocusChangeListener {
    private AGRegisterPhoneActivity activity;

    RegisterPhoneNumberFocusListener(AGRegisterPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Losing focus leaves the current colour in place.
        if (hasFocus) {
            activity.phoneEditText.setTextColor(activity.getResources().getColor(SdkUtil.getResourceId(activity.getBaseContext(), "color", "ag_color_black_textview")));
        }
    }
}
