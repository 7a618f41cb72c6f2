package com.quatavo.sdk.activity;

/**
 * Closes the trade-password change screen once its success toast has been seen.
 */
final class ChangeFinishRunnable implements Runnable {
    private AGPersonalCenterPwdTradeChangeActivity activity;

    ChangeFinishRunnable(AGPersonalCenterPwdTradeChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.finish();
    }
}
