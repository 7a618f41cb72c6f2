/*
 * Drives the announcement WebView. It loads clicked links in place, shows the activity's progress
 * indicator on page start and hides it on finish, and starts a MessageLoadTimeoutTimer per
 * resource as a fallback. On a load error it clears the view, adds an inflated error layout naming
 * the failing URL, and rewrites the page body.
 */
package com.quatavo.sdk.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.quatavo.sdk.core2.SdkUtil;

final class MessageWebViewClient extends WebViewClient {
    AGMessageActivity activity;

    MessageWebViewClient(AGMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }

    @Override
    public final void onLoadResource(WebView view, String url) {
        // A new 10 s timer with 1 s ticks starts for each resource, so a page with 20 resources
        // runs 20 timers. Each timer hides progress only if the page is still below 100.
        MessageLoadTimeoutTimer timer = new MessageLoadTimeoutTimer(this, 10000, 1000, view);
        timer.start();
        super.onLoadResource(view, url);
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        // Turns automatic image loading back on if it was off when the page finished.
        if (!activity.announcementWebView.getSettings().getLoadsImagesAutomatically()) {
            activity.announcementWebView.getSettings().setLoadsImagesAutomatically(true);
        }
        activity.hideProgress();
        super.onPageFinished(view, url);
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        activity.showProgress();
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        view.stopLoading();
        view.clearView();
        view.clearCache(true);
        TextView errorTextView;
        String unavailable = "Page NOT FOUND！ErrorCode: " + errorCode;
        View errorWebView = activity.layoutInflater.inflate(SdkUtil.getResourceId(activity.getApplicationContext(), "layout", "ag_error_webview"), null);
        errorTextView = (TextView) errorWebView.findViewById(SdkUtil.getResourceId(activity.getApplicationContext(), "id", "ag_tv_remind"));
        errorTextView.setText("数据出错，找不到这个网页" + failingUrl);
        view.addView(errorWebView);
        // The javascript: URL replaces the body text; for example, errorCode -2 yields "Page NOT
        // FOUND！ErrorCode: -2".
        String jsMsg = "javascript:document.body.innerHTML=\"" + unavailable + "\"";
        view.loadUrl(jsMsg);
    }
}
