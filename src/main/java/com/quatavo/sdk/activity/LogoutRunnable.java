package com.quatavo.sdk.activity;

import com.quatavo.sdk.core.SdkConfig;
import com.quatavo.sdk.manager.ApiClient;
import com.quatavo.sdk.manager.RequestAction;

/**
 * Sends the logout request using the guid, token and login name held in SdkConfig.
 */
final class LogoutRunnable implements Runnable {
    private AGLoginOutActivity activity;

    LogoutRunnable(AGLoginOutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Reads the global SdkConfig values when it runs, not when it is constructed.
        ApiClient.logout(SdkConfig.guid, SdkConfig.token, SdkConfig.loginName, RequestAction.ACTION_LOGOUT, activity);
    }
}
