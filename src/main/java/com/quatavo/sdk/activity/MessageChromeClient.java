/*
 * Chrome client for the announcement WebView that logs each progress update and hides the
 * activity's progress indicator before the page is complete.
 */
package com.quatavo.sdk.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.quatavo.sdk.core2.Logger;

final class MessageChromeClient extends WebChromeClient {
    private AGMessageActivity activity;
    MessageChromeClient(AGMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        Logger.logMessage("AGSdkLog", "onProgressChanged newProgress :" + newProgress);
        // Once past 52, hideProgress is called again on every later update, for example at 60, 80
        // and 100.
        if (newProgress > 52) {
            activity.hideProgress();
        }
        super.onProgressChanged(view, newProgress);
    }
}
