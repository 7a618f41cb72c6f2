package com.quatavo.sdk.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * Stops auto-login and opens the manual login screen instead.
 */
final class AutoLoginCancelListener implements OnClickListener {
    private AGLoginAutoActivity activity;

    AutoLoginCancelListener(AGLoginAutoActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public final void onClick(View v) {
        // Cancels only while the timer still runs. After the countdown has fired, the timer is
        // already null.
        if (activity.canNum >= 0 && activity.mytimer != null) {
            activity.mytimer.cancel();
            activity.mytimer = null;
            activity.myAutoLogin.setText("1s后自动登录");
        }
        Intent intent = new Intent(activity.getApplicationContext(), AGLoginActivity.class);
        activity.startActivity(intent);
        // Finished so that going back does not return to the auto-login screen.
        activity.finish();
    }
}
