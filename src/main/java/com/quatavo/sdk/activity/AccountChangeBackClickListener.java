/*
 * Each click finishes the held account-change activity, returning to the screen beneath it; the
 * listener keeps no other state.
 */
package com.quatavo.sdk.activity;

import android.view.View;
import android.view.View.OnClickListener;

final class AccountChangeBackClickListener implements OnClickListener {
    private AGPersonalCenterAccountChangeActivity activity;

    AccountChangeBackClickListener(AGPersonalCenterAccountChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
