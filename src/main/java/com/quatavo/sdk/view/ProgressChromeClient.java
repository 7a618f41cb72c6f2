/*
 * Mirrors page load progress on MyWebView's thin bar, showing and updating it below 100 and hiding
 * it at 100. It reads the static bar, so showWebView must have created the bar first.
 */
package com.quatavo.sdk.view;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class ProgressChromeClient extends WebChromeClient {
    @Override
    public final void onProgressChanged(WebView webView, int progress) {
        if (progress == 100) {
            MyWebView.webProgressBar.setVisibility(View.GONE);
        } else {
            MyWebView.webProgressBar.setVisibility(View.VISIBLE);
            MyWebView.webProgressBar.setProgress(progress);
        }
        super.onProgressChanged(webView, progress);
    }

}
