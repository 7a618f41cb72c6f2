/*
 * Confirm side of the password prompt: passes true and pwdEdit, which is read from the activity at
 * click time rather than at construction.
 */
package com.quatavo.sdk.activity;

import android.view.View;
import android.view.View.OnClickListener;

final class PaySureClickListener implements OnClickListener {
    private AGPaySureActivity activity;

    PaySureClickListener(AGPaySureActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        AGPaySureActivity.submitPassword(activity, true, activity.pwdEdit);
    }
}
