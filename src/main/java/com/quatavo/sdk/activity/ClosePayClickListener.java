/*
 * Confirms giving up a payment: reports cancellation to the pay callback, closes the give-up
 * dialog and the other dialog, finishes the activity, and brings the bobble back 500 ms later.
 */
package com.quatavo.sdk.activity;

import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;

import com.quatavo.sdk.core.SdkConfig;

final class ClosePayClickListener implements OnClickListener {
    private AGPaySureActivity activity;

    ClosePayClickListener(AGPaySureActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (SdkConfig.payCallBack != null) {
            SdkConfig.payCallBack.onCancel();
        }
        // giveUpDialog must already exist here, because it is dereferenced without a check.
        activity.giveUpDialog.dismiss();
        activity.dismissDialog();
        activity.finish();
        new Handler().postDelayed(new ShowBobbleAfterCloseRunnable(), 500);
    }
}
