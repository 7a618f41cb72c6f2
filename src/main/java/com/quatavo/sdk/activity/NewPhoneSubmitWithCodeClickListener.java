/*
 * Submit step that also reads the verification code. Both trimmed inputs are stored on the
 * activity, and submitPhoneChange receives the code rather than the number.
 */
package com.quatavo.sdk.activity;

import android.view.View;

final class NewPhoneSubmitWithCodeClickListener implements View.OnClickListener {

    private AGPersonalCenterNewPhoneChangeActivity activity;

    NewPhoneSubmitWithCodeClickListener(AGPersonalCenterNewPhoneChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.phoneNumber = activity.newPhoneInput.getText().toString().trim();
        activity.pendingCode = activity.verifyCodeInput.getText().toString().trim();
        activity.submitPhoneChange(activity.pendingCode);
    }
}
