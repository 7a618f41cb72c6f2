/*
 * Handler for the registration code-request countdown: each what 1 message lowers countdownSeconds
 * by one and shows it on the button while the button and phone field stay locked; once the count
 * is used up it calls resetObtainButton.
 */
package com.quatavo.sdk.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class RegisterPhoneCountdownHandler extends Handler {
    private AGRegisterPhoneActivity activity;

    RegisterPhoneCountdownHandler(AGRegisterPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // With 1 second left a tick shows 0 and the next tick resets; the handler posts no
                // further messages itself, and other what values are ignored.
                if (activity.countdownSeconds <= 0) {
                    activity.resetObtainButton();
                    return;
                }
                activity.countdownSeconds--;
                activity.obtainVerifyCodeButton.setText("请耐心等待：" + activity.countdownSeconds);
                activity.obtainVerifyCodeButton.setClickable(false);
                activity.phoneEditText.setFocusable(false);
                activity.phoneEditText.setFocusableInTouchMode(false);
                activity.phoneImageView.setVisibility(View.INVISIBLE);
                break;
        }
    }
}
