/*
 * Back-button handler that finishes the wallet screen without setting a result.
 */
package com.quatavo.sdk.activity;

import android.view.View;

final class WalletBackListener implements View.OnClickListener {
    private AGPersonalCenterWalletActivity activity;

    WalletBackListener(AGPersonalCenterWalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
