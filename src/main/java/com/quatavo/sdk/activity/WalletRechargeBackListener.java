/*
 * Back-button handler for the recharge screen that finishes the activity directly, without walking
 * back through web history.
 */
package com.quatavo.sdk.activity;

import android.view.View;

final class WalletRechargeBackListener implements View.OnClickListener {
    private AGPersonalCenterWalletRechargeActivity activity;

    WalletRechargeBackListener(
            AGPersonalCenterWalletRechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
