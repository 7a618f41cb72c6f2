/*
 * Click handler that asks AGRegisterPhoneActivity for a verification code by calling
 * requestVerifyCode().
 */
package com.quatavo.sdk.activity;

import android.view.View;

final class RegisterPhoneObtainCodeClickListener implements View.OnClickListener {
    private AGRegisterPhoneActivity activity;

    RegisterPhoneObtainCodeClickListener(AGRegisterPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.requestVerifyCode();
    }
}
