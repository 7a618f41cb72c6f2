/*
 * Click handler that hands registration off to AGRegisterPhoneActivity.submitRegister().
 */
package com.quatavo.sdk.activity;

import android.view.View;

final class RegisterPhoneSubmitClickListener implements View.OnClickListener {
    private AGRegisterPhoneActivity activity;

    RegisterPhoneSubmitClickListener(AGRegisterPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.submitRegister();
    }
}
