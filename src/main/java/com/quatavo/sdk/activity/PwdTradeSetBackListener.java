/*
 * Back-button handler for the trade-password set screen; a tap finishes the activity without
 * setting a result.
 */
package com.quatavo.sdk.activity;

import android.view.View;

final class PwdTradeSetBackListener implements View.OnClickListener {
    private AGPersonalCenterPwdTradeSetActivity activity;

    PwdTradeSetBackListener(
            AGPersonalCenterPwdTradeSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
