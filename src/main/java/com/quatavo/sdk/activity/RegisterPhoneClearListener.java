/*
 * Click handler that clears the phone field on the phone registration screen and hides its clear
 * icon, the icon RegisterPhoneTextWatcher shows while text is present.
 */
package com.quatavo.sdk.activity;

import android.view.View;

final class RegisterPhoneClearListener implements View.OnClickListener {
    private AGRegisterPhoneActivity activity;

    RegisterPhoneClearListener(AGRegisterPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.phoneEditText.setText("");
        activity.phoneImageView.setVisibility(View.INVISIBLE);
    }
}
