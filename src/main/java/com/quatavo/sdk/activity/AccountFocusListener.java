/*
 * Restores the login account field's text colour when it gains focus; losing focus changes
 * nothing.
 */
package com.quatavo.sdk.activity;

import android.view.View;
import android.view.View.OnFocusChangeListener;

import com.quatavo.sdk.core2.SdkUtil;

final class AccountFocusListener implements OnFocusChangeListener {
    private AGLoginActivity activity;

    AccountFocusListener(AGLoginActivity activity) {
        this.activity = activity;
    }

    public final void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // The colour is looked up by resource name on every focus gain, so
            // ag_color_black_textview must exist in the host app's resources.
            activity.accountInput.setTextColor(activity.getResources().getColor(SdkUtil.getResourceId(activity.getBaseContext(), "color", "ag_color_black_textview")));
        }
    }
}
