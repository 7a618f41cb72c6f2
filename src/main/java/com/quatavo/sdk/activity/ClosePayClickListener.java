package com.quatavo.sdk.activity;

import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * Closes the payment entirely: tells the game, dismisses both dialogs, finishes, then restores the
 * bobble.
 */
final class ClosePayClickListener implements OnClickListener {
    private AGPaySureActivity activity;

    ClosePayClickListener(AGPaySureActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public final void onClick(View v) {
        if (com.quatavo.sdk.core.SdkConfig.payCallBack != null) {
            // The game is told about the cancel before any UI is torn down.
            com.quatavo.sdk.core.SdkConfig.payCallBack.onCancel();
        }
        // dialog2 is dismissed directly, and dismissDialog() then closes the activity's other
        // dialog.
        activity.dialog2.dismiss();
        activity.dismissDialog();
        activity.finish();
        // The 500 ms delay lets the activity finish before the bobble reappears.
        new Handler().postDelayed(new ShowBobbleAfterCloseRunnable(this), 500);
    }
}
