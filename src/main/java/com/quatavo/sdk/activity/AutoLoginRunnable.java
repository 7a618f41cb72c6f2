/*
 * Sends the automatic third-party login request, passing the activity as ApiClient's last
 * argument. The account name sent is the typed input when present, otherwise the saved username;
 * token and guid come from the activity either way.
 */
package com.quatavo.sdk.activity;

import com.quatavo.sdk.core2.Logger;
import com.quatavo.sdk.core2.SdkUtil;
import com.quatavo.sdk.manager.ApiClient;
import com.quatavo.sdk.manager.RequestAction;

final class AutoLoginRunnable implements Runnable {
    private AGLoginAutoActivity activity;

    AutoLoginRunnable(AGLoginAutoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // For example, with inputAccount blank, savedUsername is sent, and the early return keeps
        // the second request from also firing.
        if (SdkUtil.isBlank(activity.inputAccount)) {
            ApiClient.thirdPartyLogin(activity.savedUsername, activity.token, activity.guid, RequestAction.ACTION_LOGINAUTO, activity);
            Logger.logMessage("AGSdkLog", "username login==========");
            return;
        }
        ApiClient.thirdPartyLogin(activity.inputAccount, activity.token, activity.guid, RequestAction.ACTION_LOGINAUTO, activity);
        Logger.logMessage("AGSdkLog", "inputname login==========");
    }
}
