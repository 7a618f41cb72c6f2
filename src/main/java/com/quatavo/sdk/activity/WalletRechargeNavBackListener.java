package com.quatavo.sdk.activity;

import android.view.View;

import com.quatavo.sdk.core.SdkConfig;
import com.quatavo.sdk.core2.Logger;

/**
 * Navigation back on the recharge page.
 */
final class WalletRechargeNavBackListener implements View.OnClickListener {
    private AGPersonalCenterWalletRechargeActivity activity;

    WalletRechargeNavBackListener(
            AGPersonalCenterWalletRechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // reloadWallet is restored on every tap. Web history is used only when
        // rechargeWalksHistory is set; otherwise the screen closes.
        SdkConfig.reloadWallet = true;
        if (SdkConfig.rechargeWalksHistory) {
            Logger.logMessage("AGSdkLog", "recharge go back =" + activity.webView.canGoBack());
            if (activity.webView != null && activity.webView.canGoBack()) {
                activity.webView.goBack();
            } else {
                activity.finish();
            }
        } else {
            activity.finish();
        }
    }
}
