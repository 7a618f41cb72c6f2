/*
 * Routes a click on the phone entry of the password manager screen. Third-party logins get an
 * error dialog; otherwise the phone in payUserInfo picks between the phone-change and phone-bind
 * activities.
 */
package com.quatavo.sdk.activity;

import android.content.Intent;
import android.view.View;

import com.quatavo.sdk.core.SdkConfig;

/**
 * changePhoneListeners
 */
final class PwdManagerPhoneClickListener implements View.OnClickListener {
    private AGPersonalCenterPwdManagerActivity activity;

    PwdManagerPhoneClickListener(AGPersonalCenterPwdManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // When SdkConfig.loginSource is "third", an error dialog showing SdkConfig.serviceQq
        // replaces any phone screen.
        if ("third".equals(SdkConfig.loginSource)) {
            activity.errorMessageView.setText("暂不支持，请联系客服QQ：" + SdkConfig.serviceQq);
            activity.showDialog(activity.errorView);
        } else {
            // With payUserInfo still null the click does nothing.
            if (activity.payUserInfo != null) {
                // A non-empty phone opens the change screen and an empty string opens the bind
                // screen; a null phone is not equal to "", so it also takes the change path.
                if (!"".equals(activity.payUserInfo.getUser_tel())) {
                    // 更改手机号码
                    Intent intent = new Intent(activity.getBaseContext(), AGPersonalCenterPhoneChangeActivity.class);
                    // The null check repeats the one above and passes here, so the extra is always
                    // the stored phone.
                    intent.putExtra("user_tel", activity.payUserInfo!=null?activity.payUserInfo.getUser_tel():"");
                    activity.startActivity(intent);
                } else {
                    Intent intent = new Intent(activity.getBaseContext(), AGPersonalCenterPhoneBindActivity.class);
                    activity.startActivity(intent);
                }
            }
        }
    }
}
