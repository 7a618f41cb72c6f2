package com.quatavo.sdk.activity;

/**
 * Sends the login request with the activity's account and the value given to the constructor.
 */
final class LoginRunnable implements Runnable {
    private AGLoginActivity activity;
    private final String account;

    LoginRunnable(AGLoginActivity activity2, String pwd) {
        this.activity = activity2;
        this.account = pwd;
    }

    @Override
    public final void run() {
        com.quatavo.sdk.manager.ApiClient.getInstance();
        // The second argument is the constructor's value. The activity is passed as the listener
        // for the result.
        com.quatavo.sdk.manager.ApiClient.login(activity.account, account, com.quatavo.sdk.manager.RequestAction.ACTION_LOGIN, activity);
    }
}
