/*
 * Clear button for the login password field: a click empties the text and then hides the password
 * clear icon.
 */
package com.quatavo.sdk.activity;

import android.view.View;
import android.view.View.OnClickListener;

final class PasswordClearClickListener implements OnClickListener {
    private AGLoginActivity activity;

    PasswordClearClickListener(AGLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.passwordInput.setText("");
        // Hidden directly, so the icon stays hidden whether or not a text watcher reacts to the
        // emptied field.
        activity.closePasswordIcon.setVisibility(View.INVISIBLE);
    }
}
