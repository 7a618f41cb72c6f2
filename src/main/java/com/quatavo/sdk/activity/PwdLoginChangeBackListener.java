/*
 * Back-button handler for the login-password change screen; a tap finishes the activity and sets
 * no result.
 */
package com.quatavo.sdk.activity;

import android.view.View;

final class PwdLoginChangeBackListener implements View.OnClickListener {
    private AGPersonalCenterPwdLoginChangeActivity activity;

    PwdLoginChangeBackListener(
            AGPersonalCenterPwdLoginChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
