/*
 * Shows the personal-center order page inside the SDK's title-bar layout. initContent inflates the
 * layout, binds the title views and hands the WebView and a fixed url to MyWebView.showWebView.
 * onDestroy later clears the WebView cache through MyWebView.
 */
package com.quatavo.sdk.activity;

import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.quatavo.sdk.core2.SdkUtil;
import com.quatavo.sdk.view.MyWebView;

//个人中心--积分订单。
public class AGPersonalCenterPayOrderActivity extends AGBasicActivity {

	private WebView webView;

	// 当前地址  百度--mobile 
	private String url = "http://m.baidu.com/";

	@Override
	protected final void initContent() {
		applyOrientation();
		int pcid = SdkUtil.getResourceId(getBaseContext(), "layout",
				"ag_personal_center_webview");
		titleBarView = layoutInflater.inflate(pcid, null);

		// 初始化视图
		setContentView(titleBarView);

		closeButton = (ImageView) titleBarView.findViewById(SdkUtil
				.getResourceId(getBaseContext(), "id", "ag_title_close"));
		backButton = (ImageView) titleBarView.findViewById(SdkUtil
				.getResourceId(getBaseContext(), "id", "ag_title_goback"));
		titleText = (TextView) titleBarView.findViewById(SdkUtil.getResourceId(
				getBaseContext(), "id", "ag_title_tv"));

		versionText = (TextView) titleBarView.findViewById(SdkUtil
				.getResourceId(getBaseContext(), "id", "ag_title_tv_version"));

		// Looked up on the activity rather than on titleBarView, which finds it because
		// titleBarView was just set as the content view.
		webView = (WebView) findViewById(SdkUtil.getResourceId(
				getApplicationContext(), "id", "ag_center_webview"));

		hideCloseButton();
		setTitleText(getResources().getString(
				SdkUtil.getResourceId(getBaseContext(), "string", "ag_pc_gift")));

		MyWebView.showWebView(this, webView, url);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {  
	    return super.onKeyDown(keyCode, event);  
	}  
	
	@Override
	protected void onDestroy() {

		// Base teardown runs first, then the shared cache clear.
		super.onDestroy();

		// 清除WebView的缓存数据
		
		MyWebView.clearWebViewCache();

	}

	/**
	 * This screen sends no requests, so the hook is left empty.
	 */
	@Override
	final void onPermissionsReady() {

	}

}
