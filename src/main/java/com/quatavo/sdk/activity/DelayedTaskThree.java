package com.quatavo.sdk.activity;

import com.quatavo.sdk.manager.ApiClient;

/**
 * Step 3 of the personal center: the wallet (Float/Pocket).
 */
final class DelayedTaskThree implements Runnable {
    private AGPersonalCenterActivity activity;

    DelayedTaskThree(AGPersonalCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ApiClient.getWallet(activity);
    }
}
