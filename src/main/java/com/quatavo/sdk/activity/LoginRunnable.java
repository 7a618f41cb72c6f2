/*
 * Sends the password login request. The account is read from the activity when run, while the
 * password is fixed at construction, and the activity is passed as ApiClient's last argument.
 */
package com.quatavo.sdk.activity;

import com.quatavo.sdk.manager.ApiClient;
import com.quatavo.sdk.manager.RequestAction;

final class LoginRunnable implements Runnable {
    private AGLoginActivity activity;
    private final String password;

    LoginRunnable(AGLoginActivity activity, String password) {
        this.activity = activity;
        this.password = password;
    }

    @Override
    public final void run() {
        ApiClient.login(activity.account, password, RequestAction.ACTION_LOGIN, activity);
    }
}
