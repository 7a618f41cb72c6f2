/*
 * Closes the pay screen's give-up dialog without cancelling the payment or finishing the activity;
 * giveUpDialog must be non-null when clicked.
 */
package com.quatavo.sdk.activity;

import android.view.View;
import android.view.View.OnClickListener;

final class DismissClickListener implements OnClickListener {
    private AGPaySureActivity activity;

    DismissClickListener(AGPaySureActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.giveUpDialog.dismiss();
    }
}
