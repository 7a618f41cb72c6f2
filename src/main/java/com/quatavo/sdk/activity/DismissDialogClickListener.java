/*
 * Reusable click handler for any view; it finishes no activity and holds nothing besides the
 * dialog.
 */
package com.quatavo.sdk.activity;

import android.app.AlertDialog;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * Closes the dialog it was built with.
 */
final class DismissDialogClickListener implements OnClickListener {
    /**
     * Final, so one listener instance always acts on the same dialog.
     */
    private final AlertDialog dialog;

    DismissDialogClickListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        this.dialog.dismiss();
    }
}
