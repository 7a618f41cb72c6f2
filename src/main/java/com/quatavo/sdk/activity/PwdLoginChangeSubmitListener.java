/*
 * Submit handler for the login-password change: it checks that both fields hold text, then either
 * starts the permission step or the network check.
 */
package com.quatavo.sdk.activity;

import android.text.TextUtils;
import android.view.View;

import com.quatavo.sdk.core2.SdkUtil;

final class PwdLoginChangeSubmitListener implements View.OnClickListener {
    private AGPersonalCenterPwdLoginChangeActivity activity;

    PwdLoginChangeSubmitListener(
            AGPersonalCenterPwdLoginChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Input is trimmed before the test, so "   " counts as empty; a null field skips its check
        // entirely.
        if (activity.nowPwdEdit != null && TextUtils.isEmpty(activity.nowPwdEdit.getText().toString().trim())) {
            activity.errorMessageView.setText("当前密码不能为空");
            activity.showDialog(activity.errorView);
            return;
        }

        if (activity.newPwdEdit != null && TextUtils.isEmpty(activity.newPwdEdit.getText().toString().trim())) {
            activity.errorMessageView.setText("新密码不能为空");
            activity.showDialog(activity.errorView);
            return;
        }

        if (SdkUtil.isNetworkAvailable(activity)) {
            // The button is disabled before checkPermissions so a second tap cannot start the
            // change again; this listener never re-enables it.
            if (activity.modifyButton.isClickable()) {
                activity.modifyButton.setClickable(false);
            }
            activity.checkPermissions();
        } else {
            activity.checkNetwork();
        }
    }
}
