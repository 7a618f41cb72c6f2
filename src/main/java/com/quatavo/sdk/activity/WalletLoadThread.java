package com.quatavo.sdk.activity;

import com.quatavo.sdk.core.SdkConfig;
import com.quatavo.sdk.manager.ApiClient;

/**
 * Runs the wallet request off the UI thread. sendNextInline is set before the request starts.
 */
final class WalletLoadThread extends Thread {
    private AGPersonalCenterWalletActivity activity;

    WalletLoadThread(AGPersonalCenterWalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        SdkConfig.sendNextInline = true;
        // The returned instance is ignored because getWallet is called statically.
        ApiClient.getWallet(activity);
    }
}
