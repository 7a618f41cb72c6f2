package com.quatavo.sdk.activity;

import android.view.View;

final class RegisterPhoneBackClickListener implements View.OnClickListener {
    private AGRegisterPhoneActivity activity;

    RegisterPhoneBackClickListener(AGRegisterPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // This click calls submitRegister; it does not navigate back.
        activity.submitRegister();
    }
}
