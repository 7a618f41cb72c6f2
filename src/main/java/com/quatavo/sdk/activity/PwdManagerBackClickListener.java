package com.quatavo.sdk.activity;

import android.content.Intent;
import android.view.View;

import com.quatavo.sdk.core.SdkConfig;

/**
 * backListeners
 */
final class PwdManagerBackClickListener implements View.OnClickListener {
    private AGPersonalCenterPwdManagerActivity activity;

    PwdManagerBackClickListener(AGPersonalCenterPwdManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // When SdkConfig.returnToCenter is set, it is cleared and AGPersonalCenterActivity is started
        // before this screen closes. Later back clicks then only finish.
        if (SdkConfig.returnToCenter) {
            SdkConfig.returnToCenter = false;
            Intent intent = new Intent(activity.getApplicationContext(), AGPersonalCenterActivity.class);
            activity.startActivity(intent);
        }

        // 关闭Activity
        activity.finish();
    }
}
