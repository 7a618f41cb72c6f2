/*
 * Calls AnGuoManager's isShowBobble with true, casting SdkConfig.appContext to Activity, so that
 * context must be an Activity.
 */
package com.quatavo.sdk.activity;

import android.app.Activity;

import com.quatavo.sdk.core.SdkConfig;
import com.quatavo.sdk.manager.AnGuoManager;

final class BillDetailShowBobbleTask implements Runnable {
    @Override
    public final void run() {
        AnGuoManager.Instance().isShowBobble((Activity) (SdkConfig.appContext), true);
    }
}
