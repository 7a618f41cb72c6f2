/*
 * When the watched view gains focus, sets newPwdEdit's text colour to the colour resource named
 * ag_color_black_textview, which is looked up by name through SdkUtil.getResourceId.
 */
package com.quatavo.sdk.activity;

import android.view.View;

import com.quatavo.sdk.core2.SdkUtil;

/**
 * ChangePwdFocusListeners
 */
final class PwdLoginChangeFocusListener2 implements View.OnFocusChangeListener {
    private AGPersonalCenterPwdLoginChangeActivity activity;

    PwdLoginChangeFocusListener2(AGPersonalCenterPwdLoginChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Losing focus changes nothing, so any colour set elsewhere stays until the next focus
        // gain.
        if (hasFocus) {
            activity.newPwdEdit.setTextColor(activity.getResources().getColor(SdkUtil.getResourceId(activity.getBaseContext(), "color", "ag_color_black_textview")));
        }
    }
}
