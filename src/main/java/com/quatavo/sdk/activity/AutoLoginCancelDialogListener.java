/*
 * When a dialog is cancelled, cancels it and schedules an AutoLoginCancelDelayedRunnable, built
 * around this listener, to run 500 ms later.
 */
package com.quatavo.sdk.activity;

import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.os.Handler;

final class AutoLoginCancelDialogListener implements OnCancelListener {
    /**
     * Package-visible rather than private, so code in this package holding the listener can reach
     * the activity.
     */
    AGLoginAutoActivity activity;

    AutoLoginCancelDialogListener(AGLoginAutoActivity activity) {
        this.activity = activity;
    }

    public final void onCancel(DialogInterface d) {
        d.cancel();
        new Handler().postDelayed(new AutoLoginCancelDelayedRunnable(this), 500);
    }
}
