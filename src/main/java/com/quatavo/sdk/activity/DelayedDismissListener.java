/*
 * Dialog button handler that waits one second before running SuccessFinisher, posted to the Looper
 * of the thread that handles the click.
 */
package com.quatavo.sdk.activity;

import android.content.DialogInterface;
import android.os.Handler;

final class DelayedDismissListener implements DialogInterface.OnClickListener {
    AGInitAndUpdateActivity activity;

    DelayedDismissListener(AGInitAndUpdateActivity activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int which) {
        new Handler().postDelayed(new SuccessFinisher(this), 1000L);
    }
}
