package com.quatavo.sdk.activity;

import com.quatavo.sdk.manager.ApiClient;

/**
 * First step of paying: reads the balance and pay-password state (User/GetInfo).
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
