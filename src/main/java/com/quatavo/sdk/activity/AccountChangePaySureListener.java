/*
 * Click handler for the account-change screen that opens AGPaySureActivity. It keeps the owning
 * activity so it can launch from that activity's base context.
 */
package com.quatavo.sdk.activity;

import android.content.Intent;
import android.view.View;

/**
 * 账号页跳转到 AGPaySureActivity
 */
final class AccountChangePaySureListener implements View.OnClickListener {
    private AGPersonalCenterAccountChangeActivity activity;
    AccountChangePaySureListener(AGPersonalCenterAccountChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.startActivity(new Intent(activity.getBaseContext(), AGPaySureActivity.class));
    }
}
