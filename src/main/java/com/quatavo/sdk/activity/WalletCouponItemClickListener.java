/*
 * Item-click handler that opens the orders of the tapped coupon in
 * AGPersonalCenterRedNameActivity.
 */
package com.quatavo.sdk.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

final class WalletCouponItemClickListener implements AdapterView.OnItemClickListener {
    private AGPersonalCenterWalletActivity activity;

    WalletCouponItemClickListener(AGPersonalCenterWalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is the list header
        if (position == 0) {
            return;
        }
        // Rows are shifted by one for the header, so position 3 reads coupons.get(2); a null entry
        // is ignored.
        if (activity.coupons.get(position - 1) == null) {
            return;
        }
        Intent couponIntent = new Intent(activity.getBaseContext(),
                AGPersonalCenterRedNameActivity.class);
        // The orders are cast to Serializable to fit the "coupons" extra; a value that is not
        // Serializable would throw ClassCastException here.
        couponIntent.putExtra("coupons", (Serializable) activity.coupons.get(position - 1).getUseOrders());
        activity.startActivity(couponIntent);
    }
}
