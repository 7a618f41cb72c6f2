/*
 * Click handler that closes AGRegisterPhoneActivity by calling finish(), with no other work.
 */
package com.quatavo.sdk.activity;

import android.view.View;

final class RegisterPhoneFinishClickListener implements View.OnClickListener {
    private AGRegisterPhoneActivity activity;

    RegisterPhoneFinishClickListener(AGRegisterPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
