/*
 * Click handler that finishes AGPersonalCenterPwdNoChangeActivity without setting a result, the
 * same as PwdNoChangeCloseClickListener.
 */
package com.quatavo.sdk.activity;

import android.view.View;

final class PwdNoChangeFinishClickListener implements View.OnClickListener {
    private AGPersonalCenterPwdNoChangeActivity activity;

    PwdNoChangeFinishClickListener(AGPersonalCenterPwdNoChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
