/*
 * Click handler that starts the code check for changing the login password, or offers the
 * bind-phone dialog when no phone is on record.
 */
package com.quatavo.sdk.activity;

import android.content.Intent;
import android.view.View;

import com.quatavo.sdk.core.SdkConfig;
import com.quatavo.sdk.core2.SdkUtil;

final class PwdLoginChangeBindListener implements View.OnClickListener {
    private AGPersonalCenterPwdLoginChangeActivity activity;

    PwdLoginChangeBindListener(
            AGPersonalCenterPwdLoginChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // A blank userTel shows the bind-phone dialog instead of starting the code check.
        if (SdkUtil.isBlank(SdkConfig.userTel)) {
            Intent bindIntent = new Intent(activity, AGPersonalCenterPhoneBindActivity.class);
            activity.showBindPhoneDialog(activity, bindIntent);
            return;
        }
        Intent otpIntent = new Intent(activity, AGFindPasswordVerifyCodeActivity.class);
        // "pwd" is "1" here, while the trade-password flow passes "2"; this screen stays open
        // under the code check, whereas that flow finishes its own screen.
        otpIntent.putExtra("pwd", "1");
        otpIntent.putExtra("center_login", true);
        activity.startActivity(otpIntent);
    }
}
