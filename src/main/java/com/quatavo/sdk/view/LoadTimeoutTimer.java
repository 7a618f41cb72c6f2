/*
 * A countdown that does nothing on each tick. When it finishes, it cancels the shared MyWebView
 * loading dialog if the watched WebView has not yet reached 100% progress.
 */
package com.quatavo.sdk.view;

import android.os.CountDownTimer;
import android.webkit.WebView;

final class LoadTimeoutTimer extends CountDownTimer {
    private final WebView webView;

    LoadTimeoutTimer(long millisInFuture, long countDownInterval, WebView webView) {
        super(millisInFuture, countDownInterval);
        this.webView = webView;
    }

    @Override
    public final void onFinish() {
        if (this.webView.getProgress() < 100) {
            MyWebView.progressBar.cancel();
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {

    }
}
