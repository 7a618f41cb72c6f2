/*
 * When the logout dialog is cancelled, reports failure to the login callback if one is registered,
 * cancels the dialog, and then calls ActivityStack.finishAll().
 */
package com.quatavo.sdk.activity;

import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;

import com.quatavo.sdk.core.SdkConfig;
import com.quatavo.sdk.core2.ActivityStack;

final class LogoutCancelListener implements OnCancelListener {
    public final void onCancel(DialogInterface d) {
        if (SdkConfig.loginCallBack != null) {
            SdkConfig.loginCallBack.onLogoutFailed("failed");
        }
        d.cancel();
        ActivityStack.finishAll();
    }
}
