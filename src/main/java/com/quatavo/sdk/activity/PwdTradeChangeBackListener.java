/*
 * Back-button handler for the trade-password change screen; a tap finishes the activity without
 * setting a result.
 */
package com.quatavo.sdk.activity;

import android.view.View;

final class PwdTradeChangeBackListener implements View.OnClickListener {
    private AGPersonalCenterPwdTradeChangeActivity activity;

    PwdTradeChangeBackListener(
            AGPersonalCenterPwdTradeChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
