package com.quatavo.sdk.activity;

final class PwdManagerPhoneUpdateRunnable implements Runnable {
    private AGPersonalCenterPwdManagerActivity activity;

    PwdManagerPhoneUpdateRunnable(AGPersonalCenterPwdManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Uses the same display rule as PwdManagerPhoneSyncRunnable but leaves SdkConfig.userTel
        // untouched. payUserInfo must be non-null when this runs.
        if (!"".equals(activity.payUserInfo.getUser_tel())) {
            activity.phoneText.setText(activity.payUserInfo.getUser_tel());
            activity.phoneChangeDesText.setText("更改");
        } else {
            activity.phoneText.setText("密保手机");
            activity.phoneChangeDesText.setText("绑定");
        }
    }
}
