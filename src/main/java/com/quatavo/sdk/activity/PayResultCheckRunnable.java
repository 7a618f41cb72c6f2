package com.quatavo.sdk.activity;

import com.quatavo.sdk.manager.ApiClient;

/**
 * Back from a recharge: reads the balance again (User/GetInfo) to go on paying.
 */
final class PayResultCheckRunnable implements Runnable {
    private AGPaySureActivity activity;

    PayResultCheckRunnable(AGPaySureActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ApiClient.getUserInfo(activity);
    }
}
