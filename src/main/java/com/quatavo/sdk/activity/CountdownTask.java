/*
 * Runs on the Timer's background thread and only posts a what == 1 message, so the countdown state
 * changes on the handler's thread rather than here.
 */
package com.quatavo.sdk.activity;

import android.os.Message;

import java.util.TimerTask;

final class CountdownTask extends TimerTask {
    private AGLoginAutoActivity activity;

    CountdownTask(AGLoginAutoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Message message = Message.obtain();
        message.what = 1;
        activity.countdownHandler.sendMessage(message);
    }
}
