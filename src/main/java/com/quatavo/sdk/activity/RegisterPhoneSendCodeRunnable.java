/*
 * Requests a verification code for the activity's phone with the purpose string "register",
 * passing the activity itself as the last argument to ApiClient.sendVerifyCode.
 */
package com.quatavo.sdk.activity;

import com.quatavo.sdk.manager.ApiClient;
import com.quatavo.sdk.manager.RequestAction;

final class RegisterPhoneSendCodeRunnable implements Runnable {
    private AGRegisterPhoneActivity activity;

    RegisterPhoneSendCodeRunnable(AGRegisterPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ApiClient.sendVerifyCode("register", activity.phone, RequestAction.ACTION_OBTAINPHONEVERIFYCODE, activity);
    }
}
