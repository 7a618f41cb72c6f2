/*
 * Validates the entered password and, when it passes and the network is up, stores it on the
 * activity and continues through checkPermissions. Each validation failure is shown in the
 * activity's error dialog instead.
 */
package com.quatavo.sdk.activity;

import android.view.View;

import com.quatavo.sdk.core2.SdkUtil;

final class PwdNoChangeSubmitClickListener implements View.OnClickListener {
    private AGPersonalCenterPwdNoChangeActivity activity;
    /**
     * Fixed when the listener is built; true gives initialValue 0 and false gives 1.
     */
    private final boolean tradeFlag;

    PwdNoChangeSubmitClickListener(AGPersonalCenterPwdNoChangeActivity activity, boolean tradeFlag) {
        this.activity = activity;
        this.tradeFlag = tradeFlag;
    }

    @Override
    public void onClick(View view) {
        // The error dialog view is built on the first click and reused on later clicks.
        if (activity.dialogContent == null) {
            activity.dialogContent = activity.createErrorDialogView();
        }

        // Text is trimmed before the checks, so a field holding only spaces counts as empty.
        if (activity.pwdEditText != null && SdkUtil.isBlank(activity.pwdEditText.getText().toString().trim())) {
            activity.errorMessageView.setText("密码不能为空");
            AGPersonalCenterPwdNoChangeActivity.showContentDialog(activity);
        } else if (activity.pwdEditText != null && (activity.pwdEditText.getText().toString().trim().length() < 5 || activity.pwdEditText.getText().toString().trim().length() > 12)) {
            activity.errorMessageView.setText("请输入5-12位支付密码");
            AGPersonalCenterPwdNoChangeActivity.showContentDialog(activity);
        } else {
            // With no network, checkNetwork() takes over and no progress indicator is shown.
            if (!SdkUtil.isNetworkAvailable(activity)) {
                activity.checkNetwork();
            } else {
                activity.showProgress();

                // The stored password is the untrimmed text, so surrounding spaces that passed the
                // trimmed checks are kept.
                activity.password = activity.pwdEditText.getText().toString();
                // tradeFlag only picks initialValue, 0 or 1. Both paths continue through
                // checkPermissions.
                if (tradeFlag) {
                    activity.initialValue = 0;
                    activity.checkPermissions();
                } else {
                    activity.initialValue = 1;
                    activity.checkPermissions();
                }
            }
        }
    }
}
