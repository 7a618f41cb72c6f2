/*
 * Close button for the new-phone change screen; it finishes
 * AGPersonalCenterNewPhoneChangeActivity.
 */
package com.quatavo.sdk.activity;

import android.view.View;

final class NewPhoneCloseClickListener implements View.OnClickListener {
    private AGPersonalCenterNewPhoneChangeActivity activity;

    NewPhoneCloseClickListener(AGPersonalCenterNewPhoneChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
