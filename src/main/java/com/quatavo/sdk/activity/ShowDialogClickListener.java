/*
 * Shows the pay screen's give-up dialog on click, with a custom window animation, position and
 * content view.
 */
package com.quatavo.sdk.activity;

import android.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;

import com.quatavo.sdk.core2.SdkUtil;

final class ShowDialogClickListener implements OnClickListener {
    private AGPaySureActivity activity;

    ShowDialogClickListener(AGPaySureActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        AGBasicActivity showDialog = this.activity;
        // The dialog field is read only after this call returns; if it is null or already showing,
        // the click does nothing more.
        View giveupview = this.activity.showGiveUpDialog();
        AlertDialog dialog = this.activity.giveUpDialog;
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
            // Window settings and setContentView come after show(), so giveupview replaces the
            // layout the dialog installs when first shown, not the other way round.
            dialog.getWindow().setWindowAnimations(SdkUtil.getResourceId(showDialog.getBaseContext(), "style", "ag_dialogWindowAnim"));
            dialog.getWindow().setGravity(17);
            dialog.getWindow().clearFlags(131072);
            dialog.getWindow().setContentView(giveupview);
        }
    }
}
