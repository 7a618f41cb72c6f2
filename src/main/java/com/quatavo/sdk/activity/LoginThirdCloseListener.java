/*
 * Close button on AGLoginWithThirdActivity. It starts LoginManager's static autoLogin first, then
 * finishes this activity.
 */
package com.quatavo.sdk.activity;

import android.view.View;

import com.quatavo.sdk.manager.LoginManager;

final class LoginThirdCloseListener implements View.OnClickListener {

    private AGLoginWithThirdActivity activity;

    LoginThirdCloseListener(AGLoginWithThirdActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        LoginManager.getInstance();
        LoginManager.autoLogin();
        activity.finish();
    }
}
