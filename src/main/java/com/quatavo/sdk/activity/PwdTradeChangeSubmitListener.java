/*
 * Submit handler for the trade-password change: each field is trimmed and checked for special
 * characters and for emptiness, and only when both fields pass does it move on to the permission
 * step or the network check.
 */
package com.quatavo.sdk.activity;

import android.text.TextUtils;
import android.view.View;

import com.quatavo.sdk.core2.SdkUtil;

final class PwdTradeChangeSubmitListener implements View.OnClickListener {
    private AGPersonalCenterPwdTradeChangeActivity activity;

    PwdTradeChangeSubmitListener(
            AGPersonalCenterPwdTradeChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (activity.nowPwdInput != null) {
            String nowPwd = activity.nowPwdInput.getText().toString().trim();
            // The special-character test comes before the empty test, so a field with special
            // characters gets that message first; the first failing check shows the error dialog
            // and ends the tap.
            if (SdkUtil.containsSpecialChars(nowPwd)) {
                activity.errorMessageView.setText("当前密码不能有特殊符号");
                activity.showDialog(activity.errorView);
                return;
            }
            if (TextUtils.isEmpty(nowPwd)) {
                activity.errorMessageView.setText("当前密码不能为空");
                activity.showDialog(activity.errorView);
                return;
            }
        }

        if (activity.newPwdInput != null) {
            String newPwd = activity.newPwdInput.getText().toString().trim();
            if (SdkUtil.containsSpecialChars(newPwd)) {
                activity.errorMessageView.setText("新密码不能有特殊符号");
                activity.showDialog(activity.errorView);
                return;
            }
            if (TextUtils.isEmpty(newPwd)) {
                activity.errorMessageView.setText("新密码不能为空");
                activity.showDialog(activity.errorView);
                return;
            }
        }

        if (SdkUtil.isNetworkAvailable(activity)) {
            // Disabling the confirm button first keeps a repeat tap from starting the change twice
            // while permissions are checked.
            if (activity.confirmButton.isClickable()) {
                activity.confirmButton.setClickable(false);
            }
            activity.checkPermissions();
        } else {
            activity.checkNetwork();
        }
    }
}
