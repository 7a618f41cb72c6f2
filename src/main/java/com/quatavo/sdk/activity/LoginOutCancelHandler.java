/*
 * Same steps as LoginOutCancelDialogListener: on cancel, it tells the login callback
 * onLogoutFailed if one is registered, cancels the dialog and calls ActivityStack.finishAll.
 */
package com.quatavo.sdk.activity;

import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;

import com.quatavo.sdk.core.SdkConfig;
import com.quatavo.sdk.core2.ActivityStack;

/**
 * 退出注销确认弹窗点击取消
 */
final class LoginOutCancelHandler implements OnCancelListener{
    @Override
    public final void onCancel(DialogInterface dialog) {
        if (SdkConfig.loginCallBack != null) {
            SdkConfig.loginCallBack.onLogoutFailed("failed");
        }
        dialog.cancel();
        ActivityStack.finishAll();
    }
}
