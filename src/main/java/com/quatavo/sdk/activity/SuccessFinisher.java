/*
 * Reports success to the init callback if one is registered, then finishes the activity reached
 * through the DelayedDismissListener host, which must be set by then.
 */
package com.quatavo.sdk.activity;

import com.quatavo.sdk.core.SdkConfig;

final class SuccessFinisher implements Runnable {
    private DelayedDismissListener host;

    SuccessFinisher(DelayedDismissListener host) {
        this.host = host;
    }

    @Override
    public final void run() {
        if (SdkConfig.initCallBack != null) {
            SdkConfig.initCallBack.onSuccess("onSuccess");
        }
        host.activity.finish();
    }
}
