/*
 * Click handler that switches from phone registration to username registration by starting
 * AGRegisterUserActivity and closing this screen.
 */
package com.quatavo.sdk.activity;

import android.content.Intent;
import android.view.View;

final class RegisterPhoneSwitchToUserClickListener implements View.OnClickListener {
    private AGRegisterPhoneActivity activity;

    RegisterPhoneSwitchToUserClickListener(AGRegisterPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity.getApplicationContext(), AGRegisterUserActivity.class);
        activity.startActivity(intent);
        // Finishing after the start replaces this screen instead of leaving it on the back stack.
        activity.finish();
    }
}
