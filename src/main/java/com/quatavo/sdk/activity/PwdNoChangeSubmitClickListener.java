package com.quatavo.sdk.activity;

import android.view.View;

import com.quatavo.sdk.core2.SdkUtil;

final class PwdNoChangeSubmitClickListener implements View.OnClickListener {
    private AGPersonalCenterPwdNoChangeActivity activity;
    private final boolean tradeFlag;

    PwdNoChangeSubmitClickListener(AGPersonalCenterPwdNoChangeActivity activity, boolean tradeFlag) {
        this.activity = activity;
        this.tradeFlag = tradeFlag;
    }

    @Override
    public void onClick(View view) {
        // The action cache is built on the first submit and reused on later submits.
        if (activity.actionCache == null) {
            activity.actionCache = activity.buildActionCache();
        }

        // Validation checks the trimmed text, first for blank and then for length outside 5–12;
        // e.g. " 1234 " trims to 4 and is rejected.
        if (activity.passwordEdit != null && SdkUtil.isBlank(activity.passwordEdit.getText().toString().trim())) {
            activity.errorMessageView.setText("密码不能为空");
            AGPersonalCenterPwdNoChangeActivity.showInputError(activity);
        } else if (activity.passwordEdit != null && (activity.passwordEdit.getText().toString().trim().length() < 5 || activity.passwordEdit.getText().toString().trim().length() > 12)) {
            activity.errorMessageView.setText("请输入5-12位支付密码");
            AGPersonalCenterPwdNoChangeActivity.showInputError(activity);
        } else {
            if (!SdkUtil.isNetworkAvailable(activity)) {
                activity.checkNetwork();
            } else {
                activity.showProgress();

                // The untrimmed text is stored, so surrounding spaces are kept.
                activity.passwordValue = activity.passwordEdit.getText().toString();
                // tradeFlag only picks resultType, 0 or 1. Both paths continue through
                // checkPermissions.
                if (tradeFlag) {
                    activity.resultType = 0;
                    activity.checkPermissions();
                } else {
                    activity.resultType = 1;
                    activity.checkPermissions();
                }
            }
        }
    }
}
