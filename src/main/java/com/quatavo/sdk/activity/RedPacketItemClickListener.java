/*
 * Handles a tap on a red packet row. Unless the tapped coupon's use type is "0", it reads the
 * balance and id shown in that row, returns them to the caller as the result, and closes the
 * screen.
 */
package com.quatavo.sdk.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.TextView;

import com.quatavo.sdk.bean.PayInitResultDataCoupons;
import com.quatavo.sdk.core2.SdkUtil;

final class RedPacketItemClickListener implements OnItemClickListener {
    private AGPayRedPacketActivity activity;

    RedPacketItemClickListener(AGPayRedPacketActivity activity) {
        this.activity = activity;
    }

    public final void onItemClick(AdapterView<?> adapterView, View convertView, int position, long arg3) {
        // The list checks short-circuit first: with coupons null or empty, the row is accepted
        // without indexing. Otherwise position must lie within the list, and a use type of "0"
        // makes the tap do nothing.
        if (activity.coupons == null || activity.coupons.size() <= 0 || !"0".equals(((PayInitResultDataCoupons) activity.coupons.get(position)).getUse_type())) {
            TextView balanceTv = (TextView) convertView.findViewById(SdkUtil.getResourceId(activity.getBaseContext(), "id", "ag_tv_red_packet_balance"));
            TextView idTv = (TextView) convertView.findViewById(SdkUtil.getResourceId(activity.getBaseContext(), "id", "ag_tv_red_packet_id"));
            Intent intent = new Intent();
            // Values come from the row's TextViews, not from the coupon object; a missing view
            // gives an empty string, and text is trimmed.
            intent.putExtra("tv_red_packet_balance", balanceTv != null ? balanceTv.getText().toString().trim() : "");
            intent.putExtra("tv_red_packet_id", idTv != null ? idTv.getText().toString().trim() : "");
            // -1 is Activity.RESULT_OK.
            activity.setResult(-1, intent);
            activity.finish();
        }
    }
}
