/*
 * Works like PaySureClickListener, but the EditText is fixed at construction, so it can confirm
 * from a field other than the activity's pwdEdit.
 */
package com.quatavo.sdk.activity;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;

final class PaySureTextClickListener implements OnClickListener {
    private AGPaySureActivity activity;
    private final EditText input;

    PaySureTextClickListener(AGPaySureActivity activity, EditText input) {
        this.activity = activity;
        this.input = input;
    }

    @Override
    public final void onClick(View v) {
        AGPaySureActivity.submitPassword(activity, true, this.input);
    }
}
