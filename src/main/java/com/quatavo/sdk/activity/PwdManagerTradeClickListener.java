/*
 * Opens the trade-password screen that fits the user: the change screen when a pay password
 * exists, the set screen otherwise.
 */
package com.quatavo.sdk.activity;

import android.content.Intent;
import android.view.View;

final class PwdManagerTradeClickListener implements View.OnClickListener {
    private AGPersonalCenterPwdManagerActivity activity;

    PwdManagerTradeClickListener(AGPersonalCenterPwdManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Both payUserInfo and its balance must be loaded, or the click does nothing.
        if (activity.payUserInfo != null && activity.payUserInfo.getMy_balance() != null) {
            // The flag is compared with the string "1"; any other value, null included, leads to
            // the set screen.
            if ("1".equals(activity.payUserInfo.getMy_balance().getExistPayPassword())) {
                Intent intent = new Intent(activity.getBaseContext(), AGPersonalCenterPwdTradeChangeActivity.class);
                activity.startActivity(intent);
            } else {
                Intent intent = new Intent(activity.getBaseContext(), AGPersonalCenterPwdTradeSetActivity.class);
                // Only the set screen is started for a result, with request code 1101, so the
                // activity can react when it returns.
                activity.startActivityForResult(intent, 1101);
            }
        }
    }
}
