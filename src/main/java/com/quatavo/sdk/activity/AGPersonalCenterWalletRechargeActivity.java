/*
 * Shows one of five web pages in a WebView, chosen by the charge_flag extra ("0" to "4"). The flag
 * selects which URL extra to load and which title to show. For any flag except "4",
 * SdkConfig.sendNonceHeader is set before the page loads. The back key sets SdkConfig.reloadWallet
 * and then either walks the WebView history, when rechargeWalksHistory is on, or finishes. The
 * activity is pushed onto ActivityStack after setup, and onDestroy closes the web progress bar and
 * destroys the WebView.
 */
package com.quatavo.sdk.activity;

import android.view.KeyEvent;
import android.webkit.WebView;

import com.quatavo.sdk.core.SdkConfig;
import com.quatavo.sdk.core2.ActivityStack;
import com.quatavo.sdk.core2.Logger;
import com.quatavo.sdk.core2.SdkUtil;
import com.quatavo.sdk.view.MyWebView;

import java.util.ArrayList;

public class AGPersonalCenterWalletRechargeActivity extends AGBasicActivity {

	private String couponsRuleUrl;
	private String chargeUrl;
	private String chargeRecordsUrl;
	private String adUrl;
	private String chargeFlag;
	private String loginThirdUrl;
	WebView webView;
	/**
	 * Keeps this initial value when charge_flag matches none of "0" to "4".
	 */
	private String currentUrl="";

	private ArrayList<String> urlHistory = new ArrayList<String>();


	@Override
	protected final void initContent() {
		applyOrientation();
		int layout_id = SdkUtil.getResourceId(getBaseContext(),
				"layout", "ag_pay_webview");
		// The inflated root is kept in titleBarView because the WebView lookup below searches
		// inside it.
		this.titleBarView = this.layoutInflater.inflate(layout_id, null);
		this.setContentView(this.titleBarView);

		this.chargeRecordsUrl = getIntent().getStringExtra("charge_records_url");
		this.chargeUrl = this.getIntent().getStringExtra("charge_url");
		this.chargeFlag = this.getIntent().getStringExtra("charge_flag");
		this.adUrl = this.getIntent().getStringExtra("ad_url");
		this.couponsRuleUrl = this.getIntent().getStringExtra("coupons_rule");
		this.loginThirdUrl = this.getIntent().getStringExtra("login_third_url");



		initTitleBar();

		this.webView = (WebView) this.titleBarView.findViewById(SdkUtil
				.getResourceId(getBaseContext(), "id", "ag_webview"));

		// For example, flag "1" loads charge_url and flag "4" loads login_third_url.
		if ("0".equals(this.chargeFlag)) {
			this.currentUrl = this.chargeRecordsUrl;
		} else if ("1".equals(this.chargeFlag)) {
			this.currentUrl = this.chargeUrl;
		} else if ("2".equals(this.chargeFlag)) {
			this.currentUrl = this.adUrl;
		} else if ("3".equals(this.chargeFlag)) {
			this.currentUrl = this.couponsRuleUrl;
		} else if ("4".equals(this.chargeFlag)) {
			this.currentUrl = this.loginThirdUrl;
		}

		// A null or unrecognised flag also sets the shared flag to true. Flag "4" leaves it
		// unchanged rather than setting it to false.
		if (!"4".equals(this.chargeFlag)) {
			SdkConfig.sendNonceHeader = true;
		}

		this.urlHistory.add(this.currentUrl);
		MyWebView.showWebView(this, this.webView, this.currentUrl);

		this.closeButton.setOnClickListener(new WalletRechargeBackListener(this));
		this.backButton.setOnClickListener(new WalletRechargeNavBackListener(this));

		hideCloseButton();
		if ("0".equals(this.chargeFlag)) {
			String chargeRecords = this.getResources().getString(SdkUtil.getResourceId(this.getBaseContext(), "string", "ag_pc_wallet9"));
			this.setTitleText(chargeRecords);
		} else if ("1".equals(this.chargeFlag)) {
			String chargeCenter = this.getResources().getString(SdkUtil.getResourceId(this.getBaseContext(), "string", "ag_pc_wallet8"));
			this.setTitleText(chargeCenter);
		} else if ("2".equals(this.chargeFlag)) {
			String mainServer = this.getResources().getString(SdkUtil.getResourceId(this.getBaseContext(), "string", "ag_pc_ad"));
			this.setTitleText(mainServer);
		} else if ("3".equals(this.chargeFlag)) {
			this.setTitleText("红包使用规则");
		} else if ("4".equals(this.chargeFlag)) {
			// The third-party name becomes the title when SdkConfig holds that info; otherwise a
			// fixed login text is used.
			if ( SdkConfig.thirdPartyInfo != null ) {
				this.setTitleText(SdkConfig.thirdPartyInfo.getName());
			} else {
				this.setTitleText("登录");
			}
		}
		ActivityStack.push(this);
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode == KeyEvent.KEYCODE_BACK){
			Logger.logMessage("AGSdkLog", "recharge onKeyDown go back =" + webView.canGoBack());
			// reloadWallet is reset on every back press, before choosing between going back and
			// finishing.
			SdkConfig.reloadWallet = true;
			if (SdkConfig.rechargeWalksHistory) {
				Logger.logMessage("AGSdkLog", "recharge onKeyDown go back =" + webView.canGoBack());
				// With history walking on, each back press goes one page back until there is no
				// history left, then finishes. Returning true consumes the key in every case.
				if (null != webView && webView.canGoBack()) {
					webView.goBack();
				} else {
					finish();
				}
			}else {
				finish();
			}
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		MyWebView.webviewCloseProgressBar();
		if (this.webView != null) {
			// Wrapping destroy in a try block means an exception is only printed and does not
			// escape onDestroy.
			try {
				this.webView.destroy();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Empty, so this activity does no work when permissions become ready.
	 */
	@Override
	final void onPermissionsReady() {
	}
}
