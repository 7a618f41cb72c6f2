package com.quatavo.sdk.activity;

/**
 * Runs after the message dialog is closed: the message screen has nothing else to show.
 */
final class MessageCancelRunnable implements Runnable {
    private MessageCancelClickListener listener;

    MessageCancelRunnable(MessageCancelClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        listener.activity.finish();
    }
}
