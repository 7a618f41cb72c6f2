/*
 * Mirrors a compound button's checked state into the activity's switchState field, which
 * PwdNoChangeClearClickListener and PwdNoChangeResultRunnable read later.
 */
package com.quatavo.sdk.activity;

import android.widget.CompoundButton;

final class PwdNoChangeCheckedListener implements CompoundButton.OnCheckedChangeListener {
    private AGPersonalCenterPwdNoChangeActivity activity;

    PwdNoChangeCheckedListener(AGPersonalCenterPwdNoChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean state) {
        // Both branches copy state unchanged: true stays true, false stays false.
        if (state) {
            activity.switchState = true;
        } else {
            activity.switchState = false;
        }
    }
}
