package com.quatavo.sdk.activity;

import com.quatavo.sdk.manager.ApiClient;

/**
 * Reads the balance and pay-password state (User/GetInfo): the first step of paying, and again
 * after a recharge.
 */
final class FirstPayCheckRunnable implements Runnable {
    private AGPaySureActivity activity;

    FirstPayCheckRunnable(AGPaySureActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ApiClient.getUserInfo(activity);
    }
}
