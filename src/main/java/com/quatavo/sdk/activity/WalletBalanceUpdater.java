/*
 * Runnable holding one wallet reply. When run, it writes that reply's passport account balance
 * into the wallet screen's balanceText. It touches a view, so it has to run on the UI thread.
 */
package com.quatavo.sdk.activity;

import com.quatavo.sdk.bean.PCWalletResultData;

/**
 * Shows the balance of a fresh wallet reply.
 */
final class WalletBalanceUpdater implements Runnable {
    private AGPersonalCenterWalletActivity activity;
    private final PCWalletResultData data;

    WalletBalanceUpdater(AGPersonalCenterWalletActivity activity, PCWalletResultData data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public final void run() {
        activity.balanceText.setText(data.getMy_balance().getPassportAccountBalance());
    }
}
