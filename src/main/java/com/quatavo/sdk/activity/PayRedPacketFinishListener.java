/*
 * Closes the red packet screen without calling setResult, so a caller that started it for a result
 * receives the default cancelled result.
 */
package com.quatavo.sdk.activity;

import android.view.View;
import android.view.View.OnClickListener;

final class PayRedPacketFinishListener implements OnClickListener {
    private AGPayRedPacketActivity activity;

    PayRedPacketFinishListener(AGPayRedPacketActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
