/*
 * Back-button handler that finishes the screen listing a coupon's orders, with no result set.
 */
package com.quatavo.sdk.activity;

import android.view.View;

final class RedNameBackListener implements View.OnClickListener {
    private AGPersonalCenterRedNameActivity activity;

    RedNameBackListener(AGPersonalCenterRedNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
