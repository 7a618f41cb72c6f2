package com.quatavo.sdk.activity;

import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.quatavo.sdk.util.PreferenceManager;
import com.quatavo.sdk.view.WebViewHelper;

public class AGPersonalCenterInfoActivity extends AGBasicActivity{
	
	private WebView webView;
	private String homeUrl;
	
	public AGPersonalCenterInfoActivity() {
		homeUrl = "http://m.baidu.com/";
	}
	
	@Override
	protected final void initView() {
		initWindow();
		int layoutId = PreferenceManager.getResourceId(getBaseContext(), "layout", "ag_personal_center_webview");
		rootView = inflater.inflate(layoutId, null);
		setContentView(rootView);
		// The title-bar fields are filled here, before initTitleBar and setTitleText run.
		closeButton = (ImageView) rootView.findViewById(PreferenceManager.getResourceId(getBaseContext(), "id", "title_close"));
		backButton = (ImageView) rootView.findViewById(PreferenceManager.getResourceId(getBaseContext(), "id", "title_goback"));
		titleText = (TextView) rootView.findViewById(PreferenceManager.getResourceId(getBaseContext(), "id", "title_tv"));
		versionText = (TextView) rootView.findViewById(PreferenceManager.getResourceId(getBaseContext(), "id", "title_tv_version"));
		
		// Looked up on the activity rather than on rootView; this works only because
		// setContentView(rootView) has already run.
		webView = (WebView) findViewById(PreferenceManager.getResourceId(
				getApplicationContext(), "id", "center_webview"));
		
		initTitleBar();
		setTitleText(getResources().getString(PreferenceManager.getResourceId(getBaseContext(), "string", "pc_msg")));
		WebViewHelper.load(this, webView, homeUrl);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Paired with WebViewHelper.load in initView. release takes no WebView argument.
		WebViewHelper.release();
	}
}
