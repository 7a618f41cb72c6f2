package com.quatavo.sdk.activity;

import android.os.Message;

import java.util.TimerTask;

/**
 * One tick of the verification-code countdown, handed to the screen's handler.
 */
final class PhoneBindCountdownTask extends TimerTask {
    private AGPersonalCenterPhoneBindActivity activity;

    PhoneBindCountdownTask(AGPersonalCenterPhoneBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Message message = Message.obtain();
        message.what = 1;
        activity.handler.sendMessage(message);
    }
}
