/*
 * Close button on the bill-detail screen. It reports success to the pay callback, finishes the
 * activity, then runs BillDetailCloseRunnable after 500 ms.
 */
package com.quatavo.sdk.activity;

import android.os.Handler;
import android.view.View;

import com.quatavo.sdk.core.SdkConfig;

final class BillDetailCloseClickListener implements View.OnClickListener {

    private AGPayBillDetailActivity activity;

    BillDetailCloseClickListener(AGPayBillDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The callback is optional; with none set, the screen still closes.
        if (SdkConfig.payCallBack != null) {
            SdkConfig.payCallBack.onSuccess("success");
        }
        activity.finish();
        new Handler().postDelayed(new BillDetailCloseRunnable(), 500);
    }
}
