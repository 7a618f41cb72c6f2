/*
 * Shows a fixed start page in the shared web view layout, under a title bar. The constructor sets
 * homeUrl. initContent then inflates the layout and binds the inherited title bar fields before
 * initTitleBar. Last, it passes the WebView and URL to MyWebView.showWebView. onDestroy calls
 * MyWebView.webviewCloseProgressBar after the base teardown.
 */
package com.quatavo.sdk.activity;

import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.quatavo.sdk.core2.SdkUtil;
import com.quatavo.sdk.view.MyWebView;

public class AGPersonalCenterGiftActivity extends AGBasicActivity{
	
	private WebView webView;
	private String homeUrl;
	
	/**
	 * homeUrl is set when the object is built, before any lifecycle callback, so initContent can
	 * rely on it being non-null.
	 */
	public AGPersonalCenterGiftActivity() {
		homeUrl = "http://m.baidu.com/";
	}
	
	@Override
	protected final void initContent() {
		applyOrientation();
		int layoutId = SdkUtil.getResourceId(getBaseContext(), "layout", "ag_personal_center_webview");
		titleBarView = layoutInflater.inflate(layoutId, null);
		setContentView(titleBarView);
		// All four title bar views are bound from the inflated layout before initTitleBar runs, so
		// they are already set when it uses them.
		closeButton = (ImageView) titleBarView.findViewById(SdkUtil.getResourceId(getBaseContext(), "id", "ag_title_close"));
		backButton = (ImageView) titleBarView.findViewById(SdkUtil.getResourceId(getBaseContext(), "id", "ag_title_goback"));
		titleText = (TextView) titleBarView.findViewById(SdkUtil.getResourceId(getBaseContext(), "id", "ag_title_tv"));
		versionText = (TextView) titleBarView.findViewById(SdkUtil.getResourceId(getBaseContext(), "id", "ag_title_tv_version"));
		
		// Looked up on the activity rather than on titleBarView; this works only because
		// setContentView(titleBarView) has already run.
		webView = (WebView) findViewById(SdkUtil.getResourceId(
				getApplicationContext(), "id", "ag_center_webview"));
		initTitleBar();
		setTitleText(getResources().getString(SdkUtil.getResourceId(getBaseContext(), "string", "ag_pc_gift")));
		MyWebView.showWebView(this, webView, homeUrl);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Paired with MyWebView.showWebView in initContent.
		MyWebView.webviewCloseProgressBar();
	}

	/**
	 * The permission hook is final and empty; this screen does nothing once permissions are ready.
	 */
	@Override
	final void onPermissionsReady() {
	}
}
