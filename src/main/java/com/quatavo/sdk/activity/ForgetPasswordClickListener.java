/*
 * Opens the verify-code screen from the login screen with the extra "pwd" set to "1", then empties
 * the account and password fields so they are blank on return.
 */
package com.quatavo.sdk.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.quatavo.sdk.core2.Logger;

final class ForgetPasswordClickListener implements OnClickListener {
    private AGLoginActivity activity;

    ForgetPasswordClickListener(AGLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(activity.getApplicationContext(), AGFindPasswordVerifyCodeActivity.class);
        // The pay-screen channel handler opens the same activity with "2", so this value is what
        // differs between the two entries.
        intent.putExtra("pwd", "1");
        activity.startActivity(intent);
        activity.accountInput.setText("");
        activity.passwordInput.setText("");
        Logger.logMessage("AGSdkLog", "forget password");
    }
}
