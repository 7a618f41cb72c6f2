/*
 * Places a recharge order for the shortfall of rechargeMoney over accountBalance. It uses the
 * selected pay type's code, or an empty code when payTypes is null.
 */
package com.quatavo.sdk.activity;

import com.quatavo.sdk.bean.PayInitResultDataPayTyps;
import com.quatavo.sdk.manager.ApiClient;

final class PayCashSubmitRunnable implements Runnable {
    private AGPayCashActivity activity;

    PayCashSubmitRunnable(AGPayCashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ApiClient.placeRechargeOrder(activity.payTypes != null ? ((PayInitResultDataPayTyps) activity.payTypes.get(activity.selectedPayTypeIndex)).getCode() : "", String.valueOf(AGPayCashActivity.formatMoney(activity.rechargeMoney - activity.accountBalance)), activity);
    }
}
