/*
 * Click handler for the account-change screen that opens AGPayRedPacketActivity. It is launched
 * from the held activity and built on its base context.
 */
package com.quatavo.sdk.activity;

import android.content.Intent;
import android.view.View;

final class AccountChangeRedPacketListener implements View.OnClickListener {

    private AGPersonalCenterAccountChangeActivity activity;

    AccountChangeRedPacketListener(AGPersonalCenterAccountChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.startActivity(new Intent(activity.getBaseContext(), AGPayRedPacketActivity.class));
    }
}
