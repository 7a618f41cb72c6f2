/*
 * Timer tick that posts a message with what = 1 to the activity's handler, so the work moves off
 * the Timer thread onto the handler's thread.
 */
package com.quatavo.sdk.activity;

import android.os.Message;

import java.util.TimerTask;

final class RegisterPhoneTimerTask extends TimerTask {
    private AGRegisterPhoneActivity activity;

    RegisterPhoneTimerTask(AGRegisterPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Message message = Message.obtain();
        message.what = 1;
        activity.handler.sendMessage(message);
    }
}
