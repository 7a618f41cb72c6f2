/*
 * Another cancel listener with the same steps. A null loginCallBack is skipped, otherwise it is
 * sent onLogoutFailed("failed"); the dialog is then cancelled and ActivityStack.finishAll runs.
 */
package com.quatavo.sdk.activity;

import android.content.DialogInterface;

import com.quatavo.sdk.core.SdkConfig;
import com.quatavo.sdk.core2.ActivityStack;

final class LoginOutCancelListener implements DialogInterface.OnCancelListener {
    /**
     * 取消注销退出框
     */
    @Override
    public final void onCancel(DialogInterface dialog) {
        if (SdkConfig.loginCallBack != null) {
            SdkConfig.loginCallBack.onLogoutFailed("failed");
        }
        dialog.cancel();
        ActivityStack.finishAll();
    }
}
