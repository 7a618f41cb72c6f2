/*
 * Clears the phone-bind screen's phone input and hides phoneIcon in the same tap. INVISIBLE keeps
 * the icon's space in the layout.
 */
package com.quatavo.sdk.activity;

import android.view.View;

final class PhoneBindClearClickListener implements View.OnClickListener{
    private AGPersonalCenterPhoneBindActivity activity;
    PhoneBindClearClickListener(AGPersonalCenterPhoneBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.phoneIcon.setVisibility(View.INVISIBLE);
        activity.phoneInput.setText("");
    }
}
