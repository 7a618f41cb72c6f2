/*
 * WAP payment page. It loads the payData string from the Intent into a WebView through
 * MyWebView.showWebView and titles the page with "wap_title", hiding the title text when that
 * string is empty.
 */
package com.quatavo.sdk.activity;

import android.view.KeyEvent;
import android.webkit.WebView;

import com.quatavo.sdk.core.SdkConfig;
import com.quatavo.sdk.core2.SdkUtil;
import com.quatavo.sdk.view.MyWebView;

public class AGPayWapActivity extends AGBasicActivity {

	private String payData;
	private WebView webView;
	private String wapTitle;

	@Override
	protected final void initContent() {
		applyOrientation();
		int layoutID = SdkUtil.getResourceId(getBaseContext(), "layout", "ag_pay_webview");
		titleBarView = layoutInflater.inflate(layoutID, null);
		setContentView(titleBarView);
		payData = getIntent().getStringExtra("payData");
		wapTitle = getIntent().getStringExtra("wap_title");
		initTitleBar();
		webView = (WebView) titleBarView.findViewById(SdkUtil.getResourceId(getBaseContext(), "id", "ag_webview"));
		MyWebView.showWebView(this, webView, payData);

		closeButton.setOnClickListener(new PayWapCloseClickListener(this));
		hideBackButton();
		// AGPayCashActivity passes an empty title when it has no pay-type name, and in that case
		// this branch hides the title text.
		if ("".equals(wapTitle)) {
			hideTitleText();
		} else {
			setTitleText(wapTitle);
		}

	}

	@Override
	final void onPermissionsReady() {
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Leaving the page sets SdkConfig.rereadBalance to true on both back paths, here and in
		// onKeyDown.
		SdkConfig.rereadBalance = true;
		finish();

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key also flags a balance reread here, before the key is passed on to the
		// superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			SdkConfig.rereadBalance = true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
