/*
 * Close button for the cash-payment screen; it finishes AGPayCashActivity without notifying any
 * callback.
 */
package com.quatavo.sdk.activity;

import android.view.View;

final class PayCashCloseClickListener implements View.OnClickListener {
    private AGPayCashActivity activity;

    PayCashCloseClickListener(AGPayCashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
