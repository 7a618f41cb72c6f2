/*
 * Cancel listener for the payment dialog. It cancels the dialog and finishes AGPayActivity; no
 * callback is fired here.
 */
package com.quatavo.sdk.activity;

import android.content.DialogInterface;

/**
 * 支付页点击取消结束支付
 */
final class PayCancelDialogListener implements DialogInterface.OnCancelListener {
    private AGPayActivity activity;
    PayCancelDialogListener(AGPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        dialog.cancel();
        activity.finish();
    }
}
