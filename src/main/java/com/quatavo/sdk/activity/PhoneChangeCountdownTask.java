package com.quatavo.sdk.activity;

import android.os.Message;

import java.util.TimerTask;

/**
 * One tick of the verification-code countdown, handed to the screen's handler.
 */
final class PhoneChangeCountdownTask extends TimerTask {
    private AGPersonalCenterPhoneChangeActivity activity;

    PhoneChangeCountdownTask(AGPersonalCenterPhoneChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Message message = Message.obtain();
        message.what = 1;
        activity.handler.sendMessage(message);
    }
}
