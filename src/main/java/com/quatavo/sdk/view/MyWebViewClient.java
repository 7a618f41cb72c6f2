/*
 * Routes navigation and page events for the WebView set up by MyWebView. http and https links load
 * in place, other URLs are handled natively, and page start and finish show and cancel the shared
 * loading dialog. Each page start also launches a 10-second LoadTimeoutTimer that cancels the
 * dialog if progress is still below 100. SSL errors cancel the load, and load errors on the
 * third-party login page show a bundled error page.
 */
package com.quatavo.sdk.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quatavo.sdk.activity.AGLoginOnlyThirdActivity;
import com.quatavo.sdk.core.SdkConfig;
import com.quatavo.sdk.core2.ActivityStack;
import com.quatavo.sdk.core2.FileDownloader;
import com.quatavo.sdk.core2.SdkUtil;

/**
 * webViewClient
 */
final class MyWebViewClient extends WebViewClient {
    private final WebView webView;

    MyWebViewClient(WebView webView) {
        this.webView = webView;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // This method returns true for every URL, so the WebView never navigates on its own. Web
        // pages are loaded explicitly with loadUrl in the else branch.
        if (!url.startsWith("http")) {
            if (url.startsWith("callxsdk")) {
                // Everything after the first 26 characters is taken as the image URL.
                // scanNextDownload is set before the download into an image folder under the
                // storage directory starts.
                String imageUrl = url.substring(26, url.length());// 拿到String类型的url
                String imageDir = SdkUtil.getStorageDir(SdkConfig.appContext)
                        + "/AnGuo/ImageNet/";
                SdkConfig.scanNextDownload = true;
                FileDownloader.getInstance().download(imageUrl, imageDir);
            } else if (!("".equals(url)) && url.startsWith("xoccall")) {
                // The characters from index 19 on become the new token. The third-party login
                // screen is then started, and ActivityStack.finishAll closes the tracked
                // activities.
                SdkConfig.token = url.substring(19, url.length());// 拿到String类型的url
                // 账号切换
                Intent intent = new Intent(SdkConfig.appContext, AGLoginOnlyThirdActivity.class);
                SdkConfig.appContext.startActivity(intent);
                ActivityStack.finishAll();
            } else {
                try {
                    // Any other scheme is handed to the system, and a failed start, such as when
                    // no app handles the scheme, is ignored.
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    MyWebView.activity.startActivity(i);
                } catch (Exception e) {

                }
            }
        } else {
            webView.loadUrl(url);
        }
        return true;

    }

    @Override
    public final void onPageStarted(WebView webView, String url, Bitmap icon) {
        if (MyWebView.progressBar != null && !MyWebView.progressBar.isShowing()) {
            MyWebView.progressBar.show("请稍等...");
        }
        // A new timer is created on each page start and runs independently of the others.
        LoadTimeoutTimer loadTimeoutTimer = new LoadTimeoutTimer(10000L, 1000L, this.webView);
        loadTimeoutTimer.start();
    }

    @Override
    public final void onPageFinished(WebView webView, String url) {
        if (MyWebView.progressBar != null && MyWebView.progressBar.isShowing()) {
            MyWebView.progressBar.cancel();
        }

        // Turns image loading on after a page finishes, which completes the pre-KitKat setup in
        // MyWebView.showWebView.
        if (!webView.getSettings().getLoadsImagesAutomatically()) {
            webView.getSettings().setLoadsImagesAutomatically(true);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // From Honeycomb on, the WebView is switched to software rendering after each load.
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    @Override
    public final void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        // Cancelling makes the page fail instead of continuing past the certificate error.
        sslErrorHandler.cancel();
    }

    @Override
    public final void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        // The bundled error page is shown only when the login source is "third" and the
        // third-party login page is active. Other errors keep the WebView's default behaviour.
        if ("third".equals(SdkConfig.loginSource) && SdkConfig.isThirdLoginPage) {
            webView.loadUrl("file:///android_asset/error.html");
        }
    }

    @Override
    public final void onLoadResource(WebView webView, String url) {
        super.onLoadResource(webView, url);
    }

}
