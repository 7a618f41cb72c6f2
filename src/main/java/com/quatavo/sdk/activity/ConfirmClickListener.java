/*
 * Confirm click handler that dismisses showUpdateViewDialog, reports "onSuccess" to the init
 * callback when one is set, then finishes AGInitAndUpdateActivity.
 */
package com.quatavo.sdk.activity;

import android.view.View;

import com.quatavo.sdk.core.SdkConfig;

final class ConfirmClickListener implements View.OnClickListener {
    private AGInitAndUpdateActivity activity;

    ConfirmClickListener(AGInitAndUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.showUpdateViewDialog.dismiss();
        if (SdkConfig.initCallBack != null) {
            SdkConfig.initCallBack.onSuccess("onSuccess");
        }
        this.activity.finish();
    }
}
