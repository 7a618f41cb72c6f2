/*
 * Dialog button handler that opens the trade-password set screen for a result and then closes the
 * dialog that raised it.
 */
package com.quatavo.sdk.activity;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * SetTradePwdLisenters
 */
final class PwdManagerTradeSetDialogListener implements DialogInterface.OnClickListener {
    private AGPersonalCenterPwdManagerActivity activity;

    PwdManagerTradeSetDialogListener(AGPersonalCenterPwdManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(activity.getBaseContext(), AGPersonalCenterPwdTradeSetActivity.class);
        // Request code 1101 matches PwdManagerTradeClickListener.
        activity.startActivityForResult(intent, 1101);
        // The dialog closes whichever button triggered this, because which is never checked.
        dialog.dismiss();
    }
}
