package com.quatavo.sdk.activity;

import android.content.DialogInterface;

/**
 * "确认" in the switch dialog: logs in as the sub-account at clickedIndex.
 */
final class BrushLittleConfirmClick implements DialogInterface.OnClickListener {
    private AGPersonalCenterBrushLittleActivity activity;

    BrushLittleConfirmClick(AGPersonalCenterBrushLittleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.checkPermissions();
    }
}
