/*
 * Cancel button for the announcement screen. It cancels the activity's dialog at once and
 * schedules MessageCancelRunnable, given this listener, to run 500 ms later.
 */
package com.quatavo.sdk.activity;

import android.os.Handler;
import android.view.View;

/**
 * 公告点击取消退出
 */
final class MessageCancelClickListener implements View.OnClickListener{
    AGMessageActivity activity;

    MessageCancelClickListener(AGMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.dialog.cancel();
        new Handler().postDelayed(new MessageCancelRunnable(this), 500);
    }

}
