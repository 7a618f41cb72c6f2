/*
 * Moves from the pay confirm screen to the cash payment screen. It copies the order state held by
 * the confirm activity into the launching Intent, then dismisses the confirm screen's dialog.
 */
package com.quatavo.sdk.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.quatavo.sdk.bean.PayInfo;
import com.quatavo.sdk.bean.PayInitResultData;

final class CashPayClickListener implements OnClickListener {
    private AGPaySureActivity activity;

    CashPayClickListener(AGPaySureActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(activity.getBaseContext(), AGPayCashActivity.class);
        // These two extras are keyed by package name plus simple class name, so the receiver must
        // build the same key, for example the package name followed by "PayInfo".
        intent.putExtra(activity.getPackageName() + PayInitResultData.class.getSimpleName(), activity.initResult);
        intent.putExtra(activity.getPackageName() + PayInfo.class.getSimpleName(), activity.payInfo);
        // The remaining extras use fixed string keys that AGPayCashActivity has to read back
        // unchanged.
        intent.putExtra("tv_money_Str", activity.money);
        intent.putExtra("accountBalance", activity.passportBalance);
        intent.putExtra("paytoken", activity.token);
        intent.putExtra("redpacketId", activity.redPacketId);
        activity.startActivity(intent);
        // Only the dialog is dismissed; the confirm activity itself is not finished.
        activity.dismissDialog();
    }
}
