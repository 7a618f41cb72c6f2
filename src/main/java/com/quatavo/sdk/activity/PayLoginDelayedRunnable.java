/*
 * Runs after the delay set by PayPasswordConfirmClickListener. It logs in with SdkConfig.userName
 * and the password re-read from the field at that moment, reporting to AGPayActivity.
 */
package com.quatavo.sdk.activity;

import com.quatavo.sdk.core.SdkConfig;
import com.quatavo.sdk.manager.ApiClient;
import com.quatavo.sdk.manager.RequestAction;

final class PayLoginDelayedRunnable implements Runnable {
    private PayPasswordConfirmClickListener listener;
    PayLoginDelayedRunnable(PayPasswordConfirmClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        String password = listener.activity.passwordEditText.getText().toString().trim();
        ApiClient.login(SdkConfig.userName, password, RequestAction.ACTION_LOGIN, listener.activity);
    }
}
