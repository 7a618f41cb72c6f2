/*
 * Focus listener that sets the phone input's text to ag_color_black_textview whenever the view it
 * is attached to gains focus. Losing focus changes nothing.
 */
package com.quatavo.sdk.activity;

import android.view.View;

import com.quatavo.sdk.core2.SdkUtil;

final class PhoneBindCodeFocusListener implements View.OnFocusChangeListener {
    private AGPersonalCenterPhoneBindActivity activity;

    PhoneBindCodeFocusListener(AGPersonalCenterPhoneBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            activity.phoneInput.setTextColor(activity.getResources().getColor(SdkUtil.getResourceId(activity.getBaseContext(), "color", "ag_color_black_textview")));
        }
    }
}
