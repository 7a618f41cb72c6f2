package com.quatavo.sdk.activity;

import com.quatavo.sdk.manager.ApiClient;

/**
 * Step 2 of the personal center: the password states (User/GetInfo).
 */
final class PwdManagerInfoLoadTask implements Runnable {
    private AGPersonalCenterActivity activity;

    PwdManagerInfoLoadTask(AGPersonalCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ApiClient.getPwdManagerInfo(activity);
    }
}
