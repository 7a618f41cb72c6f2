/*
 * Dialog click handler that calls onPermissionsReady on the owning AGBasicActivity for every
 * button, since the which argument is never read.
 */
package com.quatavo.sdk.activity;

import android.content.DialogInterface;

final class BasicDialogClickListener implements DialogInterface.OnClickListener {
    private AGBasicActivity activity;

    BasicDialogClickListener(AGBasicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.onPermissionsReady();
    }
}
