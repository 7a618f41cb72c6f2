/*
 * Click handler that closes the dialog currently shown by AGPersonalCenterPwdNoChangeActivity,
 * through its dismissDialog().
 */
package com.quatavo.sdk.activity;

import android.view.View;

final class PwdNoChangeActionClickListener implements View.OnClickListener {
    private AGPersonalCenterPwdNoChangeActivity activity;

    PwdNoChangeActionClickListener(AGPersonalCenterPwdNoChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.dismissDialog();
    }
}
