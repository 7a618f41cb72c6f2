/*
 * Clear-button handler that empties the trade-password field and hides the clear button, keeping
 * its layout space through INVISIBLE.
 */
package com.quatavo.sdk.activity;

import android.view.View;

final class PwdTradeSetClearListener implements View.OnClickListener {
    private AGPersonalCenterPwdTradeSetActivity activity;

    PwdTradeSetClearListener(
            AGPersonalCenterPwdTradeSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.passwordInput.setText("");
        activity.clearButton.setVisibility(View.INVISIBLE);
    }
}
