package com.quatavo.sdk.activity;

import android.content.Intent;
import android.view.View;

import com.quatavo.sdk.core.SdkConfig;

/**
 * Opens the recharge page with chargeUrl and flag "1".
 */
final class WalletRechargeListener implements View.OnClickListener {
    private AGPersonalCenterWalletActivity activity;

    WalletRechargeListener(AGPersonalCenterWalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // These globals are reset before the page opens. WalletRechargeNavBackListener later sets
        // reloadWallet back to true and reads rechargeWalksHistory.
        SdkConfig.rechargeWalksHistory = false;
        SdkConfig.reloadWallet = false;
        SdkConfig.sendNonceHeader = true;
        Intent intent = new Intent(activity.getBaseContext(),
                AGPersonalCenterWalletRechargeActivity.class);
        intent.putExtra("charge_url", activity.chargeUrl);
        intent.putExtra("charge_flag", "1");
        activity.startActivity(intent);
    }
}
