package com.quatavo.sdk.activity;

import android.content.Intent;
import android.view.View;

import com.quatavo.sdk.core.SdkConfig;

/**
 * changeLoginPwdListeners
 */
final class PwdManagerLoginChangeClickListener implements View.OnClickListener {
    private AGPersonalCenterPwdManagerActivity activity;

    PwdManagerLoginChangeClickListener(AGPersonalCenterPwdManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Same "third" guard as the phone listener: instead of the login-password change screen,
        // an error dialog shows SdkConfig.serviceQq.
        if ("third".equals(SdkConfig.loginSource)) {
            activity.errorMessageView.setText("暂不支持，请联系客服QQ："+SdkConfig.serviceQq);
            activity.showDialog(activity.errorView);
        } else {
            Intent intent = new Intent(activity.getBaseContext(), AGPersonalCenterPwdLoginChangeActivity.class);
            activity.startActivity(intent);
        }
    }
}
