/*
 * Runs an Alipay payment off the main thread and posts the result string to the cash-payment
 * activity's handler.
 */
package com.quatavo.sdk.activity;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

final class AliPayThread extends Thread {
    private final String orderInfo;
    private AGPayCashActivity activity;

    AliPayThread(AGPayCashActivity activity, String orderInfo) {
        this.activity = activity;
        this.orderInfo = orderInfo;
    }

    @Override
    public final void run() {
        //SDK 支付功能
        PayTask aliPay = new PayTask(activity);
        String result = aliPay.pay(orderInfo);
        Message msg = new Message();
        // PayCashHandler parses only what 1 as an Alipay result; any other value just finishes the
        // activity.
        msg.what = 1;
        msg.obj = result;
        activity.handler.sendMessage(msg);
    }
}
