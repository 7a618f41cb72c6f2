/*
 * Registers through ApiClient.register with the entered username and password and empty phone and
 * code, the reverse of RegisterSetPasswordSubmitRunnable.
 */
package com.quatavo.sdk.activity;

import com.quatavo.sdk.manager.ApiClient;
import com.quatavo.sdk.manager.RequestAction;

final class RegisterUserSubmitRunnable implements Runnable {
    private AGRegisterUserActivity activity;

    RegisterUserSubmitRunnable(AGRegisterUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ApiClient.register(RequestAction.ACTION_REGISTER, activity.username, activity.password, "", "", activity);
    }
}
