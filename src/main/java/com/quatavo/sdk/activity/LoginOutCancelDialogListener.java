/*
 * Cancel listener that reports onLogoutFailed("failed") to the login callback when one is set. It
 * then cancels the dialog and calls ActivityStack.finishAll.
 */
package com.quatavo.sdk.activity;

import android.content.DialogInterface;

import com.quatavo.sdk.core.SdkConfig;
import com.quatavo.sdk.core2.ActivityStack;

final class LoginOutCancelDialogListener implements DialogInterface.OnCancelListener {
    @Override
    public void onCancel(DialogInterface dialog) {
        if (SdkConfig.loginCallBack != null) {
            SdkConfig.loginCallBack.onLogoutFailed("failed");
        }
        dialog.cancel();
        ActivityStack.finishAll();
    }
}
