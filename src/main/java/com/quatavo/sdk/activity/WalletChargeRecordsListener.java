/*
 * Click handler that opens AGPersonalCenterWalletRechargeActivity with the wallet's
 * chargeRecordsUrl and charge_flag "0"; the recharge button opens the same screen with charge_url
 * and flag "1".
 */
package com.quatavo.sdk.activity;

import android.content.Intent;
import android.view.View;

final class WalletChargeRecordsListener implements View.OnClickListener {
    private AGPersonalCenterWalletActivity activity;

    WalletChargeRecordsListener(AGPersonalCenterWalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(activity.getBaseContext(),
                AGPersonalCenterWalletRechargeActivity.class);
        intent.putExtra("charge_records_url", activity.chargeRecordsUrl);
        intent.putExtra("charge_flag", "0");
        activity.startActivity(intent);
    }
}
