package com.quatavo.sdk.activity;

import android.content.Intent;

import com.quatavo.sdk.core.SdkConfig;
import com.quatavo.sdk.core2.ActivityStack;

final class BrushLittleReturnRunnable implements Runnable{
    private AGPersonalCenterBrushLittleActivity activity;

    BrushLittleReturnRunnable(AGPersonalCenterBrushLittleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Intent intent = new Intent(activity, AGPersonalCenterActivity.class);
        // selectedSubUserName travels under the "sonUname" key with result code 0, and then the
        // whole stack finishes.
        intent.putExtra("sonUname", SdkConfig.selectedSubUserName);
        activity.setResult(0, intent);
        ActivityStack.finishAll();
    }
}
