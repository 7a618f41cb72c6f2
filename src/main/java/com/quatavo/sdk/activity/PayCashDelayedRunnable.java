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
        activity.rechargeSureButton.setBackgroundResource(backgroundId);
        activity.rechargeSureButton.setClickable(true);
        activity.rechargeSureButton.setEnabled(true);
    }
}
