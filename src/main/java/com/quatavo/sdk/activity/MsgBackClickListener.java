/*
 * Back button for the message center. It steps back through the WebView's history while there is
 * any, and finishes the activity once there is none.
 */
package com.quatavo.sdk.activity;

import android.view.View;

import com.quatavo.sdk.core2.Logger;

final class MsgBackClickListener implements View.OnClickListener {
    private AGPersonalCenterMsgActivity activity;

    MsgBackClickListener(AGPersonalCenterMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Logger.logMessage("AGSdkLog", "go back =" + activity.webView.canGoBack());
        if (activity.webView != null && activity.webView.canGoBack()) {
            activity.webView.goBack();
        } else {
            activity.finish();
        }
    }
}
