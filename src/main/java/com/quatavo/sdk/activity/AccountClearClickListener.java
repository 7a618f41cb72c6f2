/*
 * Clear button for the login account field: a click empties the text and then hides the clear
 * icon.
 */
package com.quatavo.sdk.activity;

import android.view.View;
import android.view.View.OnClickListener;

final class AccountClearClickListener implements OnClickListener {
    private AGLoginActivity activity;

    AccountClearClickListener(AGLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.accountInput.setText("");
        // Hidden directly, so the icon stays hidden whether or not a text watcher reacts to the
        // emptied field.
        activity.closeAccountIcon.setVisibility(View.INVISIBLE);
    }
}
