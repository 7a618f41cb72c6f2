/*
 * Drives the resend countdown on the phone-bind screen. Each what 1 message takes one off the
 * static countdown and locks the button and phone input while the count lasts. Once the count
 * drops below zero, the handler unlocks both.
 */
package com.quatavo.sdk.activity;

import android.os.Handler;
import android.os.Message;

final class PhoneBindCountdownHandler extends Handler {

    private AGPersonalCenterPhoneBindActivity activity;

    PhoneBindCountdownHandler(AGPersonalCenterPhoneBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (1 == msg.what) {
            // countdown is static, so it is shared by every instance of the screen.
            AGPersonalCenterPhoneBindActivity.countdown--;

            if (activity.obtainCodeButton.isClickable()) {
                activity.obtainCodeButton.setClickable(false);
                activity.phoneInput.setFocusable(false);
            }
            // Example: starting from 3, the ticks show 2, 1 and 0. The fourth tick reaches -1,
            // cancels countdownTimer and restores "获取验证码".
            if (AGPersonalCenterPhoneBindActivity.countdown >= 0) {
                activity.obtainCodeButton.setText(AGPersonalCenterPhoneBindActivity.countdown + "重新获取");
            } else {
                if (activity.countdownTimer != null) {
                    activity.countdownTimer.cancel();
                }
                activity.countdownTimer = null;
                activity.obtainCodeButton.setClickable(true);
                activity.phoneInput.setFocusable(true);
                activity.phoneInput.setFocusableInTouchMode(true);
                activity.phoneInput.setEnabled(true);
                activity.obtainCodeButton.setText("获取验证码");
            }
        }
    }
}
