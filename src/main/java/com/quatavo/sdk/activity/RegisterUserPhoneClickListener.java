/*
 * Click handler that switches from username registration to phone registration by starting
 * AGRegisterPhoneActivity and finishing this screen.
 */
package com.quatavo.sdk.activity;

import android.content.Intent;
import android.view.View;

final class RegisterUserPhoneClickListener implements View.OnClickListener {
    private AGRegisterUserActivity activity;

    RegisterUserPhoneClickListener(AGRegisterUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity.getApplication(), AGRegisterPhoneActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
