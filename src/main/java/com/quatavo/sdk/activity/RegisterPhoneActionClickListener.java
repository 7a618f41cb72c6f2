package com.quatavo.sdk.activity;

import android.view.View;

final class RegisterPhoneActionClickListener implements View.OnClickListener {
    private AGRegisterPhoneActivity activity;

    RegisterPhoneActionClickListener(AGRegisterPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // This click requests a verification code through the activity.
        activity.requestVerifyCode();
    }
}
