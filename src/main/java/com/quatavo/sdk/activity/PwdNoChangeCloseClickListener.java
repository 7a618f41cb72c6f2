/*
 * Click handler that closes AGPersonalCenterPwdNoChangeActivity with finish(), setting no result
 * first.
 */
package com.quatavo.sdk.activity;

import android.view.View;

final class PwdNoChangeCloseClickListener implements View.OnClickListener {
    private AGPersonalCenterPwdNoChangeActivity activity;

    PwdNoChangeCloseClickListener(AGPersonalCenterPwdNoChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
