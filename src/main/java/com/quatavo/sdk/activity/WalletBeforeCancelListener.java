/*
 * Cancel handler that cancels the dialog and then finishes the owning activity, so cancelling the
 * dialog also closes the screen.
 */
package com.quatavo.sdk.activity;

import android.content.DialogInterface;

final class WalletBeforeCancelListener implements DialogInterface.OnCancelListener {
    private AGPersonalCenterWalletBeforeActivity activity;

    WalletBeforeCancelListener(
            AGPersonalCenterWalletBeforeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        dialog.cancel();
        activity.finish();
    }
}
