/*
 * Starts a payment: disables the pay button against repeat clicks, shows the progress bar if it is
 * present and hidden, resets state through resetState(activity, 0), and hands on to
 * checkPermissions.
 */
package com.quatavo.sdk.activity;

import android.view.View;
import android.view.View.OnClickListener;

final class PayConfirmClickListener implements OnClickListener {
    private AGPaySureActivity activity;

    PayConfirmClickListener(AGPaySureActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.payButton.setClickable(false);
        if (!(activity.progressBar == null || activity.progressBar.isShowing())) {
            activity.progressBar.showMyProgressBar();
        }
        AGPaySureActivity.resetState(activity, 0);
        activity.checkPermissions();
    }
}
