package com.quatavo.sdk.activity;

import android.view.View;
import android.view.View.OnFocusChangeListener;

import com.quatavo.sdk.core2.SdkUtil;

/**
 * Resets the account text colour when the field gains focus.
 */
final class AccountFocusListener implements OnFocusChangeListener {
    private AGLoginActivity activity;

    AccountFocusListener(AGLoginActivity activity2) {
        this.activity = activity2;
    }

    public final void onFocusChange(View arg0, boolean hasFoucus) {
        // Only gaining focus changes the colour. Losing focus leaves whatever colour is set.
        if (hasFoucus) {
            activity.accountInput.setTextColor(activity.getResources().getColor(SdkUtil.getResourceId(activity.getBaseContext(), "color", "ag_color_black_textview")));
        }
    }
}
