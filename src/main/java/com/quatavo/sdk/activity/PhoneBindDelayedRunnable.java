package com.quatavo.sdk.activity;

/**
 * Closes the bind-phone screen once its success toast has been seen.
 */
final class PhoneBindDelayedRunnable implements Runnable {
    private AGPersonalCenterPhoneBindActivity activity;

    PhoneBindDelayedRunnable(AGPersonalCenterPhoneBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.finish();
    }
}
