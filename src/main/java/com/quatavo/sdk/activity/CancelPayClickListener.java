/*
 * Cancels a payment from the confirm screen: notifies the pay callback if one is registered,
 * finishes the activity, and posts ShowBobbleDelayedRunnable to run 500 ms later.
 */
package com.quatavo.sdk.activity;

import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;

import com.quatavo.sdk.core.SdkConfig;

final class CancelPayClickListener implements OnClickListener {
    private AGPaySureActivity activity;

    CancelPayClickListener(AGPaySureActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // payCallBack is an optional static hook; with none set, the screen still closes.
        if (SdkConfig.payCallBack != null) {
            SdkConfig.payCallBack.onCancel();
        }
        activity.finish();
        new Handler().postDelayed(new ShowBobbleDelayedRunnable(), 500);
    }
}
