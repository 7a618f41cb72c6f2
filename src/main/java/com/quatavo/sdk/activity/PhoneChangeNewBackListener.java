/*
 * Back-button handler that closes the phone-change screen by finishing its activity, with no
 * result set.
 */
package com.quatavo.sdk.activity;

import android.view.View;

final class PhoneChangeNewBackListener implements View.OnClickListener {
    private AGPersonalCenterPhoneChangeNewActivity activity;

    PhoneChangeNewBackListener(AGPersonalCenterPhoneChangeNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
