/*
 * Login button handler: it sends no request itself and only calls checkPermissions on the login
 * activity, leaving the rest to that method.
 */
package com.quatavo.sdk.activity;

import android.view.View;
import android.view.View.OnClickListener;

final class LoginButtonClickListener implements OnClickListener {
    private AGLoginActivity activity;

    LoginButtonClickListener(AGLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.checkPermissions();
    }
}
