package com.quatavo.sdk.activity;

import android.app.Activity;

import com.quatavo.sdk.core.SdkConfig;
import com.quatavo.sdk.manager.AnGuoManager;

/**
 * Brings the bobble back after the pay screen closes. The listener argument is not kept.
 */
final class ShowBobbleAfterCloseRunnable implements Runnable {
    ShowBobbleAfterCloseRunnable(ClosePayClickListener closePayClickListener) {
    }

    @Override
    public final void run() {
        // SdkConfig.appContext must hold an Activity, or this cast throws.
        AnGuoManager.Instance().isShowBobble((Activity) SdkConfig.appContext, true);
    }
}
