/*
 * Cancel side of the password prompt: calls submitPassword with false and no input field, so that
 * method must accept a null field when the flag is false.
 */
package com.quatavo.sdk.activity;

import android.view.View;
import android.view.View.OnClickListener;

final class PaySureCancelClickListener implements OnClickListener {
    private AGPaySureActivity activity;

    PaySureCancelClickListener(AGPaySureActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        AGPaySureActivity.submitPassword(activity, false, null);
    }
}
