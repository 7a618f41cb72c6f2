package com.quatavo.sdk.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * Confirm button for a dialog: closes the dialog, then starts the intent it was built with.
 */
final class ConfirmIntentClickListener implements OnClickListener {
    private AGBasicActivity activity;
    private final AlertDialog dialog;
    private final Intent intent;

    ConfirmIntentClickListener(AGBasicActivity activity2, AlertDialog dialog2, Intent intent2) {
        this.activity = activity2;
        this.dialog = dialog2;
        this.intent = intent2;
    }

    @Override
    public final void onClick(View v) {
        // The dialog is cancelled first so it does not stay over the screen that is being started.
        this.dialog.cancel();
        this.activity.startActivity(this.intent);
    }
}
