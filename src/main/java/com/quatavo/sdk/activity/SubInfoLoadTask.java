package com.quatavo.sdk.activity;

import com.quatavo.sdk.manager.ApiClient;

/**
 * Step 1 of the personal center: the account's sub-accounts (User/GetSubInfo).
 */
final class SubInfoLoadTask implements Runnable {
    private AGPersonalCenterActivity activity;

    SubInfoLoadTask(AGPersonalCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ApiClient.getSubInfo(activity);
    }
}
