/*
 * Hands switchState back to the calling activity: puts it in an intent extra named switchState,
 * sets RESULT_OK, then closes the activity.
 */
package com.quatavo.sdk.activity;

import android.app.Activity;
import android.content.Intent;

final class PwdNoChangeResultRunnable implements Runnable {
    private AGPersonalCenterPwdNoChangeActivity activity;

    PwdNoChangeResultRunnable(AGPersonalCenterPwdNoChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent intent = new Intent();
        intent.putExtra("switchState", activity.switchState);
        // The result has to be set before finish() for the caller to receive it in
        // onActivityResult.
        activity.setResult(Activity.RESULT_OK, intent);

        // 关闭当前Activity
        activity.finish();
    }
}
