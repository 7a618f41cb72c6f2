package com.quatavo.sdk.activity;

/**
 * Gives the cashier's confirm button back its colour and lets it be tapped again.
 */
final class PayCashDelayedRunnable implements Runnable {
    private AGPayCashActivity activity;
    private final int backgroundId;

    PayCashDelayedRunnable(AGPayCashActivity activity, int backgroundId) {
        this.activity = activity;
        this.backgroundId = backgroundId;
    }

    @Override
    public final void run() {
        activity.sureButton3.setBackgroundResource(backgroundId);
        activity.sureButton3.setClickable(true);
        activity.sureButton3.setEnabled(true);
    }
}
