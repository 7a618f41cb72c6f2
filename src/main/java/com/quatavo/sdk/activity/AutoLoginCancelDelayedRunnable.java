package com.quatavo.sdk.activity;

import android.content.Intent;

/**
 * Runs after the auto-login error dialog is cancelled: leaves auto-login for the manual login screen.
 */
final class AutoLoginCancelDelayedRunnable implements Runnable {
    private AutoLoginCancelDialogListener listener;

    AutoLoginCancelDelayedRunnable(AutoLoginCancelDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        listener.activity.startActivity(new Intent(listener.activity.getApplicationContext(), AGLoginActivity.class));
        listener.activity.finish();
    }
}
