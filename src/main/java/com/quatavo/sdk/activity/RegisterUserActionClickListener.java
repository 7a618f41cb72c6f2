/*
 * Click handler that starts username registration by calling
 * AGRegisterUserActivity.attemptRegister().
 */
package com.quatavo.sdk.activity;

import android.view.View;

final class RegisterUserActionClickListener implements View.OnClickListener {
    private AGRegisterUserActivity activity;

    RegisterUserActionClickListener(AGRegisterUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.attemptRegister();
    }
}
