package com.quatavo.sdk.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Counts down the auto-login seconds on the handler's thread and starts login when the count
 * reaches zero.
 */
final class CountdownHandler extends Handler {
    private AGLoginAutoActivity activity;

    CountdownHandler(AGLoginAutoActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // Each tick takes one second off. The tick that finds zero triggers the login, so
                // a start of 3 logs in on the fourth tick.
                if (activity.canNum > 0) {
                    AGLoginAutoActivity aGLoginAutoActivity = activity;
                    aGLoginAutoActivity.canNum--;
                } else {
                    activity.mytimer.cancel();
                    // Nulled so the cancel button can tell the countdown has already ended.
                    activity.mytimer = null;
                    activity.myAutoLogin.setText("登录中...");
                    activity.checkPermissions();
                }
            default:
        }
    }
}
