/*
 * Submit handler for setting a trade password: the trimmed input must be non-empty, 5 to 12
 * characters long and free of special characters before the permission step or the network check
 * runs.
 */
package com.quatavo.sdk.activity;

import android.text.TextUtils;
import android.view.View;

import com.quatavo.sdk.core2.SdkUtil;

final class PwdTradeSetSubmitListener implements View.OnClickListener {
    private AGPersonalCenterPwdTradeSetActivity activity;

    PwdTradeSetSubmitListener(
            AGPersonalCenterPwdTradeSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (activity.passwordInput != null && TextUtils.isEmpty(activity.passwordInput.getText().toString().trim())) {
            activity.errorMessageView.setText("当前密码不能为空");
            activity.showDialog(activity.errorView);
            return;
        }

        // Length is counted after trimming: "abcd" (4) and a 13-character entry are refused, while
        // "abcde" and a 12-character entry pass.
        if (activity.passwordInput != null && (activity.passwordInput.getText().toString().trim().length() < 5
                || activity.passwordInput.getText().toString().trim().length() > 12)) {
            activity.errorMessageView.setText("请输入5-12位交易密码");
            activity.showDialog(activity.errorView);
            return;
        }

        if (activity.passwordInput != null) {
            if (SdkUtil.containsSpecialChars(activity.passwordInput.getText().toString().trim())) {
                activity.errorMessageView.setText("交易密码不能有特殊符号");
                activity.showDialog(activity.errorView);
                return;
            }
        }

        if (SdkUtil.isNetworkAvailable(activity)) {
            // The confirm button is disabled unconditionally before checkPermissions, blocking a
            // repeat submit; nothing here turns it back on.
            activity.confirmButton.setClickable(false);
            activity.checkPermissions();
        } else {
            activity.checkNetwork();
        }
    }
}
