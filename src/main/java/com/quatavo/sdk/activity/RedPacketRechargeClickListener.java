/*
 * Opens the wallet recharge screen from the red-packet page. It passes the activity's couponRule
 * under coupons_rule and charge_flag "3" to mark this entry point.
 */
package com.quatavo.sdk.activity;

import android.content.Intent;
import android.view.View;

/**
 * 跳转红包到充值
 */
final class RedPacketRechargeClickListener implements View.OnClickListener {
    private AGPayRedPacketActivity activity;
    RedPacketRechargeClickListener(AGPayRedPacketActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(activity, AGPersonalCenterWalletRechargeActivity.class);
        intent.putExtra("coupons_rule", activity.couponRule);
        intent.putExtra("charge_flag", "3");
        activity.startActivity(intent);
    }
}
