package com.quatavo.sdk.activity;

import com.quatavo.sdk.core.SdkConfig;
import com.quatavo.sdk.core2.SdkUtil;

final class SaveValueAndFinishRunnable implements Runnable {
    private AGPersonalCenterPwdLoginChangeActivity activity;
    private final String value;

    SaveValueAndFinishRunnable(AGPersonalCenterPwdLoginChangeActivity activity, String value) {
        this.activity = activity;
        this.value = value;
    }

    @Override
    public void run() {
        // The token is stored under SdkConfig.guid before finish() runs. modifyButton is
        // made clickable again before the screen closes.
        SdkUtil sdkUtil = new SdkUtil(activity.getBaseContext());
        sdkUtil.updateToken(SdkConfig.guid, value);
        activity.modifyButton.setClickable(true);
        activity.finish();
    }
}
