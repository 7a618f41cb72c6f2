/*
 * Picks one of three outcomes when clicked. With loginSource "third", an error dialog is shown;
 * with no phone number on record, the bind-phone screen is offered through a dialog; otherwise the
 * verify-code screen opens with findTradePassword set.
 */
package com.quatavo.sdk.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.quatavo.sdk.core.SdkConfig;
import com.quatavo.sdk.core2.SdkUtil;

final class PayChannelClickListener implements OnClickListener {
    private AGPaySureActivity activity;

    PayChannelClickListener(AGPaySureActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // With loginSource "third", only an error dialog is shown. serviceQq is appended to the
        // message text.
        if ("third".equals(SdkConfig.loginSource)) {
            // The error view is built once and then reused; errorMessageView must be set by that
            // build, because it is dereferenced next.
            if (activity.errorDialogView == null) {
                activity.errorDialogView = activity.createErrorDialogView();
            }
            activity.errorMessageView.setText("暂不支持，请联系客服QQ：" + SdkConfig.serviceQq);
            activity.showErrorDialog();
        } else if (SdkUtil.isBlank(SdkConfig.userTel)) {
            // Here the bind-phone screen is not started directly; its Intent is handed to
            // showBindPhoneDialog.
            Intent intent = new Intent(activity.getApplicationContext(), AGPersonalCenterPhoneBindActivity.class);
            activity.showBindPhoneDialog(activity, intent);
        } else {
            Intent intent2 = new Intent(activity.getBaseContext(), AGFindPasswordVerifyCodeActivity.class);
            intent2.putExtra("pwd", "2");
            // The static flag is set before startActivity, so it already holds when the next
            // screen starts.
            SdkConfig.findTradePassword = true;
            activity.startActivity(intent2);
        }
    }
}
