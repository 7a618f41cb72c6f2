/*
 * Checks the activity's phone and verification code through ApiClient.checkBoundPhone, passing the
 * activity itself as the last argument.
 */
package com.quatavo.sdk.activity;

import com.quatavo.sdk.manager.ApiClient;
import com.quatavo.sdk.manager.RequestAction;

final class RegisterPhoneVerifyCodeRunnable implements Runnable {

    private AGRegisterPhoneActivity activity;

    RegisterPhoneVerifyCodeRunnable(AGRegisterPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ApiClient.checkBoundPhone(activity.phone, activity.verifyCode, RequestAction.ACTION_CHECKOUTPHONEVERIFYCODE, activity);
    }
}
