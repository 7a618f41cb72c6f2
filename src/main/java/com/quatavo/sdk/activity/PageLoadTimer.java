/*
 * Countdown that WebPageClient starts for each loaded resource; when it ends, it hides the
 * activity's progress if the page is still below 100 percent. Ticks are ignored.
 */
package com.quatavo.sdk.activity;

import android.os.CountDownTimer;
import android.webkit.WebView;

final class PageLoadTimer extends CountDownTimer {
	private final WebView webView;
	private WebPageClient webClient;

	PageLoadTimer(WebPageClient client, long millisInFuture,
			long countDownInterval, WebView webView) {
		super(millisInFuture, countDownInterval);
		this.webClient = client;
		this.webView = webView;
	}

	public final void onTick(long millisUntilFinished) {
	}

	public final void onFinish() {
		if (this.webView.getProgress() < 100) {
			webClient.activity.hideProgress();
		}
	}
}
