package com.quatavo.sdk.view;

import android.os.CountDownTimer;
import android.webkit.WebView;

final class LoadTimeoutTimer extends CountDownTimer {
    private final WebView webView;

    LoadTimeoutTimer(MyWebViewClient client, long millisInFuture, long countDownInterval, WebView webView) {
        super(10000L, 1000L);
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
