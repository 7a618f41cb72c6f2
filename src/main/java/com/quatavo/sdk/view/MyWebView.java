/*
 * A static helper that prepares and loads a WebView and holds the state the client classes read:
 * the loading dialog, a thin horizontal progress bar added inside the WebView, and the activity.
 * showWebView must run before MyWebViewClient, ProgressChromeClient or LoadTimeoutTimer touch
 * these fields, and before clearWebViewCache, which uses the stored activity. Each call replaces
 * all three fields.
 */
package com.quatavo.sdk.view;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.quatavo.sdk.core.SdkConfig;
import com.quatavo.sdk.core2.SdkUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class MyWebView {

    public static MyProgressBar2 progressBar;
    static ProgressBar webProgressBar;
    static Activity activity;

    public static void showWebView(Activity activity, WebView webView, String url) {
        MyWebView.activity = activity;
        progressBar = new MyProgressBar2(activity);
        progressBar.setCancelable(true);

        // The bar is 10 pixels tall and uses the drawable resource ag_progress_bar_states.
        webProgressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
        webProgressBar.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 10));
        webProgressBar.setProgressDrawable(activity.getResources().getDrawable(SdkUtil.getResourceId(activity, "drawable", "ag_progress_bar_states")));
        webView.addView(webProgressBar);

        webView.setVisibility(View.VISIBLE);
        // Before KitKat, images stay off until MyWebViewClient.onPageFinished turns automatic
        // loading back on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.getSettings().setLoadsImagesAutomatically(true);
        } else {
            webView.getSettings().setLoadsImagesAutomatically(false);
        }
        // 开启JavaScript支持
        webView.getSettings().setJavaScriptEnabled(true);
        // 清除缓存
        webView.clearCache(true);

        // Together with clearCache above, every load goes to the network and nothing is reused
        // from the cache.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 设置Web视图可获得焦点
        webView.requestFocus();

        // 禁用保存表单的密码和保存表单数据
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            webView.getSettings().setSavePassword(false);
            webView.getSettings().setSaveFormData(false);
        }
        webView.setWebViewClient(new MyWebViewClient(webView));
        webView.setWebChromeClient(new ProgressChromeClient());
        // 只在首次加载时附带加密的nonce请求头
        if (SdkConfig.sendNonceHeader) {
            // The flag is reset before the request is made, so later calls load without the header
            // unless other code sets the flag again.
            SdkConfig.sendNonceHeader = false;
            Map<String, String> extraHeaders = new HashMap<String, String>();
            // The nonce is userName and passportId joined by "|", for example "user|42", and is
            // RSA-encrypted with the embedded public key by SdkUtil.rsaEncrypt.
            String nonce = SdkConfig.userName + "|" + SdkConfig.passportId;
            extraHeaders.put("nonce", SdkUtil.rsaEncrypt(nonce, "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC9CcCI2jbqGJFIOEnmDkRvkFYpiLs7K746ty7EIkXKILxeyhMhcDsIYcluOdFfVSR5st3eivppwOGMqi2M/geepnzS4jhmAXr6PU0jy1ynxtexT3trE/lcGl9LgjG27lK6k7vmC+tNnMV6FnaHJ5w/wd4KYxYVq0j5hIc0mRf3bQIDAQAB"));
            webView.loadUrl(url, extraHeaders);
        } else {
            webView.loadUrl(url);
        }
    }


    public static void webviewCloseProgressBar() {
        if (progressBar != null && progressBar.isShowing()) {
            // The null and isShowing checks make this do nothing before showWebView has run or
            // while the dialog is hidden. Cancel is used rather than dismiss, so any cancel
            // listener fires.
            progressBar.cancleMyProgressBar();
        }
    }


    /**
     * 清除缓存
     */
    public static void clearWebViewCache() {

        // 清除数据缓存
        try {
            // A failure here is only logged, so the file cleanup below still runs.
            activity.deleteDatabase("webview.db");
            activity.deleteDatabase("webviewCache.db");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 清除WebView缓存
        File file = new File(activity.getFilesDir().getAbsolutePath()
                + "/webcache");
        File cacheFile = new File(activity.getCacheDir().getAbsolutePath()
                + "/webviewCache");
        if (cacheFile.exists()) {
            deleteFile(cacheFile);
        }
        if (file.exists()) {
            deleteFile(file);
        }

    }

    /**
     * 遍历删除目录下缓存文件
     */
    public static void deleteFile(File file) {

        // Children are deleted depth-first because File.delete removes only empty directories. The
        // final delete then removes the emptied directory itself.
        if (file.exists()) {
            if (file.isFile()) {
                file.delete();
            } else if (file.isDirectory()) {
                File files[] = file.listFiles();
                for (int i = 0; i < files.length; i++) {
                    deleteFile(files[i]);
                }
            }
            file.delete();
        }
    }
}
