/*
 * Click handler built around a prepared dialog and Intent: a click cancels the dialog, then
 * launches the Intent from the held activity, which stays open.
 */
package com.quatavo.sdk.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

final class ConfirmIntentClickListener implements OnClickListener {
    private AGBasicActivity activity;
    private final AlertDialog dialog;
    private final Intent intent;

    ConfirmIntentClickListener(AGBasicActivity activity, AlertDialog dialog, Intent intent) {
        this.activity = activity;
        this.dialog = dialog;
        this.intent = intent;
    }

    @Override
    public final void onClick(View v) {
        // cancel() rather than dismiss(), so any cancel listener on the dialog also runs before
        // the new screen starts.
        this.dialog.cancel();
        this.activity.startActivity(this.intent);
    }
}
