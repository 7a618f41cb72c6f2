/*
 * Opens the red packet chooser for a result, passing the pay init data under a key of package name
 * plus class name, after setting SdkConfig.redPacketKey.
 */
package com.quatavo.sdk.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.quatavo.sdk.bean.PayInitResultData;
import com.quatavo.sdk.core.SdkConfig;

final class RedPacketSelectClickListener implements OnClickListener {
    private AGPaySureActivity activity;

    RedPacketSelectClickListener(AGPaySureActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        SdkConfig.redPacketKey = "pay_red_packet";
        Intent intent = new Intent(activity.getBaseContext(), AGPayRedPacketActivity.class);
        intent.putExtra(activity.getPackageName() + PayInitResultData.class.getSimpleName(), activity.initResult);
        // Request code 1000 is the value the pay screen's result handling has to match to receive
        // the chosen packet.
        activity.startActivityForResult(intent, 1000);
    }
}
