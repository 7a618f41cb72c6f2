/*
 * Drives the auto-login countdown on the thread whose Looper created it; each what == 1 message
 * posted by CountdownTask takes one off the activity's countdown.
 */
package com.quatavo.sdk.activity;

import android.os.Handler;
import android.os.Message;

final class CountdownHandler extends Handler {
    private AGLoginAutoActivity activity;

    CountdownHandler(AGLoginAutoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                if (activity.countdown > 0) {
                    activity.countdown--;
                } else {
                    activity.countdownTimer.cancel();
                    activity.countdownTimer = null;
                    activity.autoLoginButton.setText("登录中...");
                    activity.checkPermissions();
                }
            default:
        }
    }
}
