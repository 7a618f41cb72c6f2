package com.quatavo.sdk.activity;

import android.app.Activity;

import com.quatavo.sdk.core.SdkConfig;
import com.quatavo.sdk.manager.AnGuoManager;

/**
 * Brings the bobble back after the pay screen closes.
 */
final class ShowBobbleAfterCloseRunnable implements Runnable {
    @Override
    public final void run() {
        // SdkConfig.appContext must hold an Activity, or this cast throws.
        AnGuoManager.Instance().isShowBobble((Activity) SdkConfig.appContext, true);
    }
}
