/*
 * Submit button for the new-phone screen. It stores the trimmed phone input on the activity, then
 * passes that number to submitPhoneChange.
 */
package com.quatavo.sdk.activity;

import android.view.View;

final class NewPhoneSubmitClickListener implements View.OnClickListener {
    private AGPersonalCenterNewPhoneChangeActivity activity;

    NewPhoneSubmitClickListener(AGPersonalCenterNewPhoneChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.phoneNumber = activity.newPhoneInput.getText().toString().trim();
        activity.submitPhoneChange(activity.phoneNumber);
    }
}
