package com.quatavo.sdk.activity;

import com.quatavo.sdk.core.SdkConfig;

final class PwdManagerPhoneSyncRunnable implements Runnable {
    private AGPersonalCenterPwdManagerActivity activity;

    PwdManagerPhoneSyncRunnable(AGPersonalCenterPwdManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // payUserInfo must be non-null here. A non-empty phone is shown with the change label and
        // copied into SdkConfig.userTel. An empty phone resets userTel to empty.
        if (!"".equals(activity.payUserInfo.getUser_tel())) {
            activity.phoneText.setText(activity.payUserInfo.getUser_tel());
            activity.phoneChangeDesText.setText("更改");
            SdkConfig.userTel = activity.payUserInfo.getUser_tel();
        } else {
            activity.phoneText.setText("密保手机");
            activity.phoneChangeDesText.setText("绑定");
            SdkConfig.userTel = "";
        }
    }
}
