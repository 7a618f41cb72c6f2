/*
 * Receives the Alipay result that AliPayThread posts with what 1 and decides whether the
 * cash-payment screen closes or shows a retry error.
 */
package com.quatavo.sdk.activity;

import android.os.Handler;
import android.os.Message;

import com.quatavo.sdk.bean.PayAliSafeResult;
import com.quatavo.sdk.core.SdkConfig;

final class PayCashHandler extends Handler {
    private AGPayCashActivity activity;

    PayCashHandler(AGPayCashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 1: {
                PayAliSafeResult result = new PayAliSafeResult((String) msg.obj);
                // Set for each Alipay result, before the status is examined.
                SdkConfig.rereadBalance = true;
                // A null status shows the retry error. Any numeric status lands in the default
                // branch and finishes the activity.
                if (result.getResultStatus() != null) {
                    switch (Integer.valueOf(result.getResultStatus())) {
                        default:
                            activity.finish();
                            return;
                    }
                }
                activity.errorMessageView.setText("重新点击支付宝充值");
                activity.showDialog(activity.errorView);
                return;
            }
            default:
                break;
        }
        activity.finish();
    }
}
