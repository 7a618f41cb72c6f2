package com.quatavo.sdk.activity;

import android.app.AlertDialog;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * Closes the dialog it was built with. The activity argument is not kept.
 */
final class DismissDialogClickListener implements OnClickListener {
    private final AlertDialog dialog;

    /**
     * The activity parameter is not used. Only the dialog is stored.
     */
    DismissDialogClickListener(AGPaySureActivity aGPaySureActivity, AlertDialog dialog2) {
        this.dialog = dialog2;
    }

    @Override
    public final void onClick(View v) {
        this.dialog.dismiss();
    }
}
