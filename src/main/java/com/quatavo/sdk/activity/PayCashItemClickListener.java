/*
 * Item-click handler for the pay-type list on the cash-payment screen. It records the chosen index
 * and restyles the rows currently on screen.
 */
package com.quatavo.sdk.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.quatavo.sdk.core2.SdkUtil;

/**
 * paylist中子项的选择
 */
final class PayCashItemClickListener implements AdapterView.OnItemClickListener {
    private AGPayCashActivity activity;

    PayCashItemClickListener(AGPayCashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // PayCashSubmitRunnable later uses this index to pick the pay type code. It is stored
        // before the empty-list check, so it is set even when the list has no rows.
        activity.selectedPayTypeIndex = position;
        if (activity.payTypeListView != null && activity.payTypeListView.getCount() > 0) {
            // Every row on screen is restyled: the chosen one gets green text and a visible check,
            // the rest black text with the check hidden. Child i shows row first visible + i.
            for (int i = 0; i < activity.payTypeListView.getChildCount(); i++) {
                // Each row view must contain both ag_tv_cash_check and ag_iv_cash_check, or these
                // lookups return null and the styling calls below throw.
                TextView paymethodtext = (TextView) activity.payTypeListView.getChildAt(i).findViewById(SdkUtil.getResourceId(activity.getBaseContext(), "id", "ag_tv_cash_check"));
                ImageView paymethodimage = (ImageView) activity.payTypeListView.getChildAt(i).findViewById(SdkUtil.getResourceId(activity.getBaseContext(), "id", "ag_iv_cash_check"));
                // Example: with row 2 first visible and row 4 tapped, only child 2 matches (2 + 2
                // = 4).
                if (position == activity.payTypeListView.getFirstVisiblePosition() + i) {
                    paymethodimage.setVisibility(View.VISIBLE);
                    paymethodtext.setTextColor(Color.parseColor(activity.getResources().getString(SdkUtil.getResourceId(activity.getBaseContext(), "color", "ag_color_green"))));
                } else {
                    paymethodimage.setVisibility(View.INVISIBLE);
                    paymethodtext.setTextColor(Color.parseColor(activity.getResources().getString(SdkUtil.getResourceId(activity.getBaseContext(), "color", "ag_color_black_textview"))));
                }
            }
        }
    }
}
