/*
 * Runnable that returns RESULT_OK with "ACTION_PC_PM_MODIFY_PAY_PWD" set to true and finishes the
 * trade-password screen.
 */
package com.quatavo.sdk.activity;

import android.app.Activity;
import android.content.Intent;

final class PwdTradeModifyResultRunnable implements Runnable {
    private AGPersonalCenterPwdTradeSetActivity activity;

    PwdTradeModifyResultRunnable(
            AGPersonalCenterPwdTradeSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("ACTION_PC_PM_MODIFY_PAY_PWD", true);
        // setResult has to come before finish for the calling activity to receive the result.
        activity.setResult(Activity.RESULT_OK, resultIntent);
        activity.finish();
    }
}
