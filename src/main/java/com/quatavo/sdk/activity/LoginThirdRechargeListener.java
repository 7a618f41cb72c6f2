/*
 * Opens the wallet recharge screen from AGLoginWithThirdActivity. It records in SdkConfig that the
 * flow started there and passes along that activity's loginUrl.
 */
package com.quatavo.sdk.activity;

import android.content.Intent;
import android.view.View;

import com.quatavo.sdk.core.SdkConfig;

/**
 * 跳转到充值
 */
final class LoginThirdRechargeListener implements View.OnClickListener {

    private AGLoginWithThirdActivity activity;

    LoginThirdRechargeListener(AGLoginWithThirdActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        SdkConfig.loginSource = "third";
        SdkConfig.isThirdLoginPage = true;
        Intent intent = new Intent(activity, AGPersonalCenterWalletRechargeActivity.class);
        // charge_flag "4" marks this entry point; the red-packet screen sends "3" for its own.
        intent.putExtra("charge_flag", "4");
        intent.putExtra("login_third_url", activity.loginUrl);
        activity.startActivity(intent);
    }
}
