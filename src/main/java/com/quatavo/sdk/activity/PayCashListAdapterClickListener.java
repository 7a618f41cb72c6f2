/*
 * Expands the cash-payment pay-type list. It hides cashCheckMoreLayout and rebuilds the adapter
 * over all payTypes, passing the current selectedPayTypeIndex along.
 */
package com.quatavo.sdk.activity;

import android.view.View;

import com.quatavo.sdk.adapter.PayTypeAdapter;

/**
 * 列表只显示三项时展开全部支付方式
 */
final class PayCashListAdapterClickListener implements View.OnClickListener {
    private AGPayCashActivity activity;

    PayCashListAdapterClickListener(AGPayCashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Any other child count, for example 2 or 5, does nothing. Once more than three rows show,
        // further taps are ignored.
        if (activity.payTypeListView == null || activity.payTypeListView.getChildCount() != 3) {
            return;
        }
        activity.cashCheckMoreLayout.setVisibility(View.GONE);
        if (activity.payTypes != null) {
            activity.payTypeCount = activity.payTypes.size();
            activity.payTypeAdapter = new PayTypeAdapter(activity, activity.payTypes, activity.payTypeCount, activity.selectedPayTypeIndex);
            activity.payTypeListView.setAdapter(activity.payTypeAdapter);
        }
    }
}
