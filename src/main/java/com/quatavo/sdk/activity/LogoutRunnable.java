package com.quatavo.sdk.activity;

import com.quatavo.sdk.core.SdkConfig;

/**
 * Sends the logout request using the login time, sub-user guid and game id held in SdkConfig.
 */
final class LogoutRunnable implements Runnable {
    private AGLoginOutActivity activity;

    LogoutRunnable(AGLoginOutActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public final void run() {
        com.quatavo.sdk.manager.ApiClient.getInstance();
        // Reads the global SdkConfig values when it runs, not when it is constructed.
        com.quatavo.sdk.manager.ApiClient.logout(SdkConfig.guid, SdkConfig.token, SdkConfig.loginName, com.quatavo.sdk.manager.RequestAction.ACTION_LOGOUT, activity);
    }
}
