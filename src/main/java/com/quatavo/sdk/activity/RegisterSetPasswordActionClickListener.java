/*
 * Click handler that starts password submission by calling
 * AGRegisterSetPasswordActivity.submitPassword().
 */
package com.quatavo.sdk.activity;

import android.view.View;

final class RegisterSetPasswordActionClickListener implements View.OnClickListener {
    private AGRegisterSetPasswordActivity activity;

    RegisterSetPasswordActionClickListener(AGRegisterSetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.submitPassword();
    }
}
