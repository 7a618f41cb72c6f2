package com.quatavo.sdk.activity;

import com.quatavo.sdk.manager.ApiClient;

/**
 * Step 3 of the personal center: the wallet (Float/Pocket).
 */
final class WalletInfoLoadTask implements Runnable {
    private AGPersonalCenterActivity activity;

    WalletInfoLoadTask(AGPersonalCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ApiClient.getWallet(activity);
    }
}
