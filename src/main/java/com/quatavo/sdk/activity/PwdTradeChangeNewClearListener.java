/*
 * Clear-button handler that empties the new trade-password field and hides the clear button, which
 * keeps its layout space because INVISIBLE is used rather than GONE.
 */
package com.quatavo.sdk.activity;

import android.view.View;

final class PwdTradeChangeNewClearListener implements View.OnClickListener {
    private AGPersonalCenterPwdTradeChangeActivity activity;

    PwdTradeChangeNewClearListener(
            AGPersonalCenterPwdTradeChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.newPwdInput.setText("");
        activity.clearNewButton.setVisibility(View.INVISIBLE);
    }
}
