/*
 * Lets the user leave the auto-login countdown: it stops the timer if one is still running, then
 * opens the manual login screen and finishes the auto-login activity.
 */
package com.quatavo.sdk.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

final class AutoLoginCancelListener implements OnClickListener {
    private AGLoginAutoActivity activity;

    AutoLoginCancelListener(AGLoginAutoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The null check covers a timer already cleared by CountdownHandler once the countdown ran
        // out; nulling it here keeps that same check consistent.
        if (activity.countdown >= 0 && activity.countdownTimer != null) {
            activity.countdownTimer.cancel();
            activity.countdownTimer = null;
            activity.autoLoginButton.setText("1s后自动登录");
        }
        Intent intent = new Intent(activity.getApplicationContext(), AGLoginActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
