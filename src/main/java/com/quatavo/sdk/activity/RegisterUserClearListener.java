/*
 * Click handler that empties usernameInput on the username registration screen and hides
 * clearUsernameIcon.
 */
package com.quatavo.sdk.activity;

import android.view.View;

final class RegisterUserClearListener implements View.OnClickListener {
    private AGRegisterUserActivity activity;

    RegisterUserClearListener(AGRegisterUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.usernameInput.setText("");
        activity.clearUsernameIcon.setVisibility(View.INVISIBLE);
    }
}
