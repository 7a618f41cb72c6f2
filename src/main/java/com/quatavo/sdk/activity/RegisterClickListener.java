/*
 * Opens the phone registration screen from the login screen, then empties the account and password
 * fields so they are blank if the user comes back; the login activity stays open.
 */
package com.quatavo.sdk.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

final class RegisterClickListener implements OnClickListener {
    private AGLoginActivity activity;

    RegisterClickListener(AGLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(activity.getApplicationContext(), AGRegisterPhoneActivity.class);
        activity.startActivity(intent);
        activity.accountInput.setText("");
        activity.passwordInput.setText("");
    }
}
