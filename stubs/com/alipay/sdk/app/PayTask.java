/*
 * Stand-in for the Alipay SDK's PayTask (a payment service, not rebuilt here): every payment
 * answers unpaid, as if the player left the Alipay page without paying.
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo) {
        return "resultStatus={6001};memo={用户中途取消};result={}";
    }
}
