package com.quatavo.sdk.activity;

import android.app.Activity;

import com.quatavo.sdk.manager.AnGuoManager;

/**
 * Shows the bobble after a cancelled payment. The listener argument is not kept.
 */
final class ShowBobbleDelayedRunnable implements Runnable {
    ShowBobbleDelayedRunnable(CancelPayClickListener cancelPayClickListener) {
    }

    @Override
    public final void run() {
        // SdkConfig.appContext must hold an Activity, or this cast throws.
        AnGuoManager.Instance().isShowBobble((Activity) com.quatavo.sdk.core.SdkConfig.appContext, true);
    }
}
