/*
 * Loads the URL from the launching intent's "webview_url" extra into the shared web view layout.
 * It puts a GobackClickListener on the back button and takes the title from a fixed string
 * resource.
 */
package com.quatavo.sdk.activity;

import android.webkit.WebView;

import com.quatavo.sdk.core2.SdkUtil;
import com.quatavo.sdk.view.MyWebView;

/**
 * 邀请码界面
 */
public class AGPersonalCenterInvitationCodeActivity extends AGBasicActivity {
	@Override
	protected final void initContent() {
		applyOrientation();
		int layoutId = SdkUtil.getResourceId(getBaseContext(), "layout", "ag_personal_center_webview");
		titleBarView = layoutInflater.inflate(layoutId, null);
		setContentView(titleBarView);
		initTitleBar();
		// 传递的参数两个：title和网址webview_url
		MyWebView.showWebView(this, (WebView) findViewById(SdkUtil.getResourceId(getApplicationContext(), "id", "ag_center_webview")),
				getIntent().getStringExtra("webview_url"));
		getIntent().getStringExtra("title");
		// backButton is used here but not assigned in this class.
		backButton.setOnClickListener(new GobackClickListener(this));
		initTitleBar();
		// The title comes from the string resource, not from the intent.
		setTitleText(getResources().getString(SdkUtil.getResourceId(getBaseContext(), "string", "ag_pc_invitation2")));
	}

	@Override
	final void onPermissionsReady() {
	}
}
