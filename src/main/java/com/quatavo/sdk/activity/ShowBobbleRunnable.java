/*
 * Asks the manager singleton to show the bobble over SdkConfig.appContext, which must be an
 * Activity for the cast to succeed.
 */
package com.quatavo.sdk.activity;

import android.app.Activity;

import com.quatavo.sdk.core.SdkConfig;
import com.quatavo.sdk.manager.AnGuoManager;

final class ShowBobbleRunnable implements Runnable {
    @Override
    public final void run() {
        AnGuoManager.Instance().isShowBobble((Activity) SdkConfig.appContext, true);
    }
}
