/*
 * Click handler that builds a password dialog view from the current switchState and shows it, so
 * the dialog reflects the switch at click time.
 */
package com.quatavo.sdk.activity;

import android.view.View;

final class PwdNoChangeClearClickListener implements View.OnClickListener {
    private AGPersonalCenterPwdNoChangeActivity activity;

    PwdNoChangeClearClickListener(AGPersonalCenterPwdNoChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showDialog(activity.createPwdDialogView(activity.switchState));
    }
}
