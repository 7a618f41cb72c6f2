/*
 * Asks AnGuoManager to show the floating ball. SdkConfig.appContext must hold an Activity, or the
 * cast throws ClassCastException.
 */
package com.quatavo.sdk.activity;

import android.app.Activity;

import com.quatavo.sdk.core.SdkConfig;
import com.quatavo.sdk.manager.AnGuoManager;

final class BillDetailCloseRunnable implements Runnable {
    /**
     * 显示悬浮球
     */
    @Override
    public final void run() {
        AnGuoManager.Instance().isShowBobble((Activity) (SdkConfig.appContext), true);
    }
}
