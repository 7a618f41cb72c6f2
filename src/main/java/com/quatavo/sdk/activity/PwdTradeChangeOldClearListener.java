/*
 * Clear-button handler that empties the current trade-password field and hides its clear button,
 * which keeps its layout space because INVISIBLE is used rather than GONE.
 */
package com.quatavo.sdk.activity;

import android.view.View;

final class PwdTradeChangeOldClearListener implements View.OnClickListener {
    private AGPersonalCenterPwdTradeChangeActivity activity;

    PwdTradeChangeOldClearListener(
            AGPersonalCenterPwdTradeChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.nowPwdInput.setText("");
        activity.clearNowButton.setVisibility(View.INVISIBLE);
    }
}
