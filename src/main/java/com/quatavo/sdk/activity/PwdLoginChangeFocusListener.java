/*
 * Focus handler that turns the current-password field black when it gains focus, looking the color
 * up by its resource name "ag_color_black_textview" through SdkUtil.getResourceId.
 */
package com.quatavo.sdk.activity;

import android.view.View;

import com.quatavo.sdk.core2.SdkUtil;

final class PwdLoginChangeFocusListener implements View.OnFocusChangeListener {
    private AGPersonalCenterPwdLoginChangeActivity activity;

    PwdLoginChangeFocusListener(
            AGPersonalCenterPwdLoginChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        // Losing focus changes nothing, so the field keeps whatever color it had before.
        if (hasFocus) {
            activity.nowPwdEdit.setTextColor(
                    activity.getResources().getColor(
                            SdkUtil.getResourceId(
                                    activity.getBaseContext(),
                                    "color",
                                    "ag_color_black_textview")));
        }
    }
}
