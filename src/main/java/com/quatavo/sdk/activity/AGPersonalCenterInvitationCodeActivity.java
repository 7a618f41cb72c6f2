package com.quatavo.sdk.activity;

import com.quatavo.sdk.util.PreferenceManager;

/**
 * 邀请码界面
 */
public class AGPersonalCenterInvitationCodeActivity extends AGBasicActivity {
	@Override
	protected final void initView() {
		initWindow();
		int layoutId = PreferenceManager.getResourceId(getBaseContext(), "layout", "ag_personal_center_webview");
		rootView = inflater.inflate(layoutId, null);
		setContentView(rootView);
		// findTitleViews runs before backButton gets its listener below.
		findTitleViews();
		// 传递的参数两个：title和网址webview_url
		findViewById(PreferenceManager.getResourceId(getApplicationContext(), "id", "center_webview"));
		getIntent().getStringExtra("title");
		getIntent().getStringExtra("webview_url");
		// The back button gets GobackClickListener; the title comes from the pc_invitation2 string
		// resource.
		backButton.setOnClickListener(new GobackClickListener(this));
		initTitleBar();
		setTitleText(getResources().getString(PreferenceManager.getResourceId(getBaseContext(), "string", "pc_invitation2")));
	}
}
