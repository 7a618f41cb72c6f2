/*
 * Focus handler that sets the trade-password field's text to the color named
 * "ag_color_black_textview", found by name through SdkUtil.getResourceId, whenever the field gains
 * focus.
 */
package com.quatavo.sdk.activity;

import android.view.View;

import com.quatavo.sdk.core2.SdkUtil;

final class PwdTradeSetFocusListener implements View.OnFocusChangeListener {
    private AGPersonalCenterPwdTradeSetActivity activity;

    PwdTradeSetFocusListener(
            AGPersonalCenterPwdTradeSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        // Losing focus leaves the color unchanged; nothing here restores an earlier color.
        if (hasFocus) {
            activity.passwordInput.setTextColor(
                    activity.getResources().getColor(
                            SdkUtil.getResourceId(
                                    activity.getBaseContext(),
                                    "color",
                                    "ag_color_black_textview")));
        }
    }
}
