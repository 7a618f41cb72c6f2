package com.quatavo.sdk.activity;

import android.view.View;

import com.quatavo.sdk.core2.SdkUtil;

final class PwdNoChangeFocusListener implements View.OnFocusChangeListener {
    private AGPersonalCenterPwdNoChangeActivity activity;

    PwdNoChangeFocusListener(AGPersonalCenterPwdNoChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Gaining focus resets pwdEditText to the black text colour. Losing focus keeps the
        // current colour.
        if (hasFocus) {
            activity.pwdEditText.setTextColor(activity.getResources().getColor(SdkUtil.getResourceId(activity.getBaseContext(), "color", "ag_color_black_textview")));
        }
    }
}
