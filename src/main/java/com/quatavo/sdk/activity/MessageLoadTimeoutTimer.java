/*
 * Countdown started by MessageWebViewClient. When it runs out, it hides the announcement progress
 * indicator if the WebView has still not reached 100 percent.
 */
package com.quatavo.sdk.activity;

import android.os.CountDownTimer;
import android.webkit.WebView;

final class MessageLoadTimeoutTimer extends CountDownTimer {
    private final WebView webView;
    private MessageWebViewClient client;

    MessageLoadTimeoutTimer(MessageWebViewClient webViewClient, long millisInFuture, long countDownInterval, WebView webView) {
        super(millisInFuture, countDownInterval);
        this.client = webViewClient;
        this.webView = webView;
    }

    /**
     * Ticks are ignored; only the end of the countdown matters.
     */
    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public final void onFinish() {
        if (webView.getProgress() < 100) {
            client.activity.hideProgress();
        }
    }
}
