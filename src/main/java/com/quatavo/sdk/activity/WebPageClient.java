/*
 * WebViewClient that drives the progress indicator of AGInitAndUpdateActivity for its web view:
 * onPageStarted shows it and onPageFinished hides it. Each loaded resource also starts a
 * ten-second PageLoadTimer that hides it if the page is still under 100 percent. Links open in the
 * same view. On a load error the view is stopped and cleared, an inflated ag_error_webview layout
 * naming the failed url is added to it, and the page body is replaced with a line carrying the
 * error code.
 */
package com.quatavo.sdk.activity;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.quatavo.sdk.core2.SdkUtil;

final class WebPageClient extends WebViewClient {
	AGInitAndUpdateActivity activity;
	private final LayoutInflater inflater;

	WebPageClient(AGInitAndUpdateActivity activity,
			LayoutInflater inflater) {
		this.activity = activity;
		this.inflater = inflater;
	}

	/**
	 * Returning true after loadUrl keeps navigation inside this WebView rather than passing the
	 * url to another app.
	 */
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}

	@Override
	public final void onLoadResource(WebView view, String url) {
		// A new timer starts for every resource, so several can run at once, and each one checks
		// progress on its own when it ends.
		PageLoadTimer loadTimer = new PageLoadTimer(this,
				10000L, 1000L, view);
		loadTimer.start();
		super.onLoadResource(view, url);
	}

	@Override
	public final void onPageFinished(WebView view, String url) {
		// Images are turned on when a page finishes, if they were off.
		if (!this.activity.guideWebView.getSettings()
				.getLoadsImagesAutomatically()) {
			this.activity.guideWebView.getSettings()
					.setLoadsImagesAutomatically(true);
		}
		this.activity.hideProgress();
		super.onPageFinished(view, url);
	}

	@Override
	public final void onPageStarted(WebView view, String url,
			Bitmap favicon) {
		this.activity.showProgress();
		super.onPageStarted(view, url, favicon);
	}

	@Override
	public final void onReceivedError(WebView view, int errorCode,
			String description, String url) {
		super.onReceivedError(view, errorCode, description, url);
		view.stopLoading();
		view.clearView();
		view.clearCache(true);
		String errorStr = "Page NOT FOUND！ErrorCode: " + errorCode;
		View errorLayout = this.inflater.inflate(
				SdkUtil.getResourceId(this.activity.getApplicationContext(),
						"layout", "ag_error_webview"), null);
		TextView remindText = (TextView) errorLayout
				.findViewById(SdkUtil.getResourceId(
						this.activity.getApplicationContext(), "id",
						"ag_tv_remind"));
		remindText.setText("数据出错，找不到这个网页" + url);
		// The error layout is added as a child view on top of the page, and the script below also
		// replaces the body text.
		view.addView(errorLayout);
		view.loadUrl("javascript:document.body.innerHTML=\"" + errorStr + "\"");
	}
}
