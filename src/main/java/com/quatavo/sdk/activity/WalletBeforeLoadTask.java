package com.quatavo.sdk.activity;

import com.quatavo.sdk.manager.ApiClient;

/**
 * Loads the wallet (Float/Pocket) for the screen that opens it.
 */
final class WalletBeforeLoadTask implements Runnable {
    private AGPersonalCenterWalletBeforeActivity activity;

    WalletBeforeLoadTask(AGPersonalCenterWalletBeforeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ApiClient.getWallet(activity);
    }
}
