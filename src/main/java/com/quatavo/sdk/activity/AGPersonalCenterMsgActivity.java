/*
 * Shows the web page named by the "webview_url" extra under the title from the "title" extra, or a
 * message in place of the web view when there is no network or no URL. The back key steps back
 * through the page history before closing, and onDestroy closes the web view's progress bar and
 * destroys the view.
 */
package com.quatavo.sdk.activity;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.quatavo.sdk.core.SdkConfig;
import com.quatavo.sdk.core2.Logger;
import com.quatavo.sdk.core2.SdkUtil;
import com.quatavo.sdk.view.MyWebView;

/**
* 类说明:个人中心网页
* <p/>
*/
public class AGPersonalCenterMsgActivity extends AGBasicActivity {
	/**
	 * Package-visible and read in onKeyDown and onDestroy, both of which can run when no page was
	 * loaded.
	 */
	WebView webView;
	// 网络连接失败/没有数据
	private TextView messageView;
	// 标题
	private String webUrl;
	// 网页链接地址
	private String pageTitle;

	@Override
	protected final void initContent() {
		applyOrientation();
		int layoutId = SdkUtil.getResourceId(getBaseContext(), "layout",
				"ag_personal_center_webview");
		titleBarView = layoutInflater.inflate(layoutId, null);
		setContentView(titleBarView);

		// pageTitle holds the "title" extra and is applied by setTitleText at the end of
		// initContent.
		pageTitle = getIntent().getStringExtra("title");

		initTitleBar();
		webUrl = getIntent().getStringExtra("webview_url");

		webView = (WebView) findViewById(SdkUtil.getResourceId(getApplicationContext(), "id",
				"ag_center_webview"));
		messageView = (TextView) findViewById(SdkUtil.getResourceId(getApplicationContext(), "id",
				"ag_center_imageview"));

		// The network check comes first, so a missing URL is reported only when the network is up.
		if (SdkUtil.isNetworkAvailable(this)) {
			if (webUrl != null && !"".equals(webUrl)) {
				// sendNonceHeader is set only when a page is actually loaded.
				SdkConfig.sendNonceHeader = true;
				MyWebView.showWebView(this, webView, webUrl);
				messageView.setVisibility(View.GONE);
			} else {
				// Without a URL the message view replaces the web view, so only the message is
				// visible.
				messageView.setText("没有数据");
				messageView.setVisibility(View.VISIBLE);
				webView.setVisibility(View.GONE);
			}
		} else {
			messageView.setText("网络连接失败，请确定网络是否连接...");
			messageView.setVisibility(View.VISIBLE);
			webView.setVisibility(View.GONE);
		}

		hideCloseButton();

		// Back-button clicks go to MsgBackClickListener, and the title-bar close button is hidden
		// just above.
		backButton.setOnClickListener(new MsgBackClickListener(this));

		setTitleText(pageTitle);
	}

	@Override
	final void onPermissionsReady() {
	}

	/**
	 * 功能:返回键监听
	 */

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back steps through web history first and finishes only when there is no history. The
		// back key is handled here; other keys go to super.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Logger.logMessage("AGSdkLog", "go back =" + webView.canGoBack());
			if (webView != null && webView.canGoBack()) {
				webView.goBack();
			} else {
				finish();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 生命周期: 活动终结 功能:释放内存
	 */

	@Override
	protected void onDestroy() {
		// The progress bar is closed and the view destroyed after super.onDestroy, and an
		// exception from destroy is only printed.
		super.onDestroy();
		MyWebView.webviewCloseProgressBar();
		if (webView != null) {
			try {
				webView.destroy();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
