/*
 * Click handler that closes AGRegisterSetPasswordActivity by calling finish(), with no other work.
 */
package com.quatavo.sdk.activity;

import android.view.View;

final class RegisterSetPasswordFinishListener implements View.OnClickListener {
    private AGRegisterSetPasswordActivity activity;

    RegisterSetPasswordFinishListener(AGRegisterSetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        //关闭当前页面
        activity.finish();
    }
}
