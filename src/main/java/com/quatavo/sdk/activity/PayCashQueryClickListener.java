/*
 * Button handler that asks AGPayCashActivity to run queryPayment; all the query work lives in that
 * method.
 */
package com.quatavo.sdk.activity;

import android.view.View;

final class PayCashQueryClickListener implements View.OnClickListener {
    private AGPayCashActivity activity;

    PayCashQueryClickListener(AGPayCashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.queryPayment();
    }
}
