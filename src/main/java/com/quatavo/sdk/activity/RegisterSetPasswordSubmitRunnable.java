/*
 * Registers through ApiClient.register with the activity's password, phone and verification code,
 * and passes an empty string in the username position.
 */
package com.quatavo.sdk.activity;

import com.quatavo.sdk.manager.ApiClient;
import com.quatavo.sdk.manager.RequestAction;

final class RegisterSetPasswordSubmitRunnable implements Runnable {
    private AGRegisterSetPasswordActivity activity;

    RegisterSetPasswordSubmitRunnable(AGRegisterSetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ApiClient.register(RequestAction.ACTION_REGISTER, "", activity.password, activity.phone, activity.verifyCode, activity);
    }
}
