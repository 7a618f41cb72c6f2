/*
 * Shows a web page, whose address comes from the Intent extra "messageUrl", inside a full-screen
 * dialog. The dialog cannot be cancelled by back or outside touch, so announcementCloseView, wired
 * to MessageCancelClickListener, is the exit. The WebView runs JavaScript and never uses cached
 * content.
 */
package com.quatavo.sdk.activity;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.quatavo.sdk.core2.DialogController;
import com.quatavo.sdk.core2.Logger;

public class AGMessageActivity extends AGBasicActivity {

    private String messageUrl;


    @Override
    protected final void initContent() {
        applyOrientation();
        Intent i = getIntent();
        if(i!=null) {
            // When the extra is absent messageUrl stays null, and that null is still passed to
            // loadUrl below.
            messageUrl = i.getStringExtra("messageUrl");
            Logger.logMessage("AGSdkLog", "消息地址="+messageUrl);
        }


        announcementTitleView.setVisibility(View.INVISIBLE);
        dialog.setCanceledOnTouchOutside(false);
        // Together with the previous line, this disables both outside-touch and back-key
        // dismissal.
        dialog.setCancelable(false);

        announcementCloseView.setOnClickListener(new MessageCancelClickListener(this));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Images load automatically only on KitKat and later; older versions disable automatic
            // image loading.
            announcementWebView.getSettings().setLoadsImagesAutomatically(true);
        } else {
            announcementWebView.getSettings().setLoadsImagesAutomatically(false);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // On Honeycomb and later the WebView renders in a software layer.
            announcementWebView.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);
        }
        announcementWebView.getSettings().setJavaScriptEnabled(true);
        announcementWebView.clearCache(true);
        // Clearing the cache and using LOAD_NO_CACHE makes each open fetch the page from the
        // network.
        announcementWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        announcementWebView.requestFocus();
        announcementWebView.loadUrl(messageUrl);
        // The chrome and view clients are set after loadUrl and both receive this activity.
        announcementWebView.setWebChromeClient(new MessageChromeClient(this));
        announcementWebView.setWebViewClient(new MessageWebViewClient(this));

        DialogController controller = new DialogController(dialog,getApplicationContext());
        controller.showFullScreen(announcementView, true);

    }

    @Override
    final void onPermissionsReady() {

    }
}
