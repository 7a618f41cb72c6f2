/*
 * Each click opens the give-up dialog; the view returned by showGiveUpDialog is ignored here.
 */
package com.quatavo.sdk.activity;

import android.view.View;
import android.view.View.OnClickListener;

final class PayOptionsClickListener implements OnClickListener {
    private AGPaySureActivity activity;

    PayOptionsClickListener(AGPaySureActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.showGiveUpDialog();
    }
}
