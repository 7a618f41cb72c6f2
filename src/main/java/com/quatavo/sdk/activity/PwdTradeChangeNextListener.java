package com.quatavo.sdk.activity;

import android.content.Intent;
import android.view.View;

import com.quatavo.sdk.core.SdkConfig;
import com.quatavo.sdk.core2.SdkUtil;

final class PwdTradeChangeNextListener implements View.OnClickListener {
    private AGPersonalCenterPwdTradeChangeActivity activity;

    PwdTradeChangeNextListener(
            AGPersonalCenterPwdTradeChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // When loginSource is "third", the change is refused and serviceQq is shown in the
        // support message.
        if ("third".equals(SdkConfig.loginSource)) {
            activity.errorMessageView.setText("暂不支持，请联系客服QQ：" + SdkConfig.serviceQq);
            activity.showDialog(activity.errorView);
            return;
        }
        // A blank userTel sends the user to bind a phone instead of starting the code check.
        if (SdkUtil.isBlank(SdkConfig.userTel)) {
            Intent bindIntent = new Intent(activity, AGPersonalCenterPhoneBindActivity.class);
            activity.showBindPhoneDialog(activity, bindIntent);
            return;
        }
        Intent otpIntent = new Intent(activity, AGFindPasswordVerifyCodeActivity.class);
        // "2" marks the trade-password flow. The login-password bind button passes "1".
        otpIntent.putExtra("pwd", "2");
        SdkConfig.findTradePassword = true;
        activity.startActivity(otpIntent);
        activity.finish();
    }
}
