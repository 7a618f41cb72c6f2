package com.quatavo.sdk.activity;

import com.quatavo.sdk.core2.Logger;
import com.quatavo.sdk.core2.SdkUtil;

/**
 * Starts the auto-login request with the activity's token and guid.
 */
final class AutoLoginRunnable implements Runnable {
    private AGLoginAutoActivity activity;

    AutoLoginRunnable(AGLoginAutoActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public final void run() {
        // A blank typed account falls back to the saved username. Otherwise the typed account is
        // sent.
        if (SdkUtil.isBlank(activity.inputAccount)) {
            com.quatavo.sdk.manager.ApiClient.getInstance();
            // Both branches send the same token and guid. Only the user name differs.
            com.quatavo.sdk.manager.ApiClient.thirdPartyLogin(activity.myUserName, activity.token, activity.guid, com.quatavo.sdk.manager.RequestAction.ACTION_LOGINAUTO, activity);
            Logger.logMessage("AGSdkLog", "username login==========");
            return;
        }
        com.quatavo.sdk.manager.ApiClient.getInstance();
        com.quatavo.sdk.manager.ApiClient.thirdPartyLogin(activity.inputAccount, activity.token, activity.guid, com.quatavo.sdk.manager.RequestAction.ACTION_LOGINAUTO, activity);
        Logger.logMessage("AGSdkLog", "inputname login==========");
    }
}
