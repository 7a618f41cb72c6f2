package com.quatavo.sdk.activity;

import android.content.Intent;
import android.view.View;

/**
 * "Open now" in the pay-password prompt: opens the trade-password screen; its RESULT_OK comes
 * back to AGPaySureActivity.onActivityResult as request 111.
 */
final class OpenPayPasswordClickListener implements View.OnClickListener {
    private AGPaySureActivity activity;

    OpenPayPasswordClickListener(AGPaySureActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.startActivityForResult(new Intent(activity.getBaseContext(), AGPersonalCenterPwdTradeSetActivity.class), 111);
    }
}
