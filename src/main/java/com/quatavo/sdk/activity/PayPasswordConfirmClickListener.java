/*
 * Confirm button for the pay screen's password. An empty entry gets a toast; otherwise it checks
 * the network, shows progress and starts the login two seconds later.
 */
package com.quatavo.sdk.activity;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

/**
 * 支付页提交密码
 */
final class PayPasswordConfirmClickListener implements View.OnClickListener {

    AGPayActivity activity;

    PayPasswordConfirmClickListener(AGPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        String password = activity.passwordEditText.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            Toast.makeText(activity.getApplicationContext(), "请输入登录密码", Toast.LENGTH_SHORT).show();
            return;
        }
        activity.checkNetwork();
        activity.showProgress();
        // The runnable reads the field again when it fires, not the value checked here.
        new Handler().postDelayed(new PayLoginDelayedRunnable(this), 2 * 1000);
    }
}
