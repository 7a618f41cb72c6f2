/*
 * Account-upgrade screen built the same way as the account-change screen: its own layout and
 * title-bar views found by id. It has a back listener bound to this activity and two button
 * listeners constructed without any reference to it.
 */
package com.quatavo.sdk.activity;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.quatavo.sdk.core2.SdkUtil;

public class AGPersonalCenterAccountUpgradeActivity extends AGBasicActivity {

	private Button registerButton;
	private Button loginButton;

	@Override
	protected final void initContent() {
		applyOrientation();
		int layoutID = SdkUtil.getResourceId(getBaseContext(), "layout", "ag_personal_center_account_upgrade");
		titleBarView = layoutInflater.inflate(layoutID, null);
		setContentView(titleBarView);
		closeButton = (ImageView) titleBarView
				.findViewById(SdkUtil.getResourceId(getBaseContext(), "id", "ag_title_close"));
		backButton = (ImageView) titleBarView
				.findViewById(SdkUtil.getResourceId(getBaseContext(), "id", "ag_title_goback"));
		titleText = (TextView) titleBarView.findViewById(SdkUtil.getResourceId(getBaseContext(), "id", "ag_title_tv"));
		versionText = (TextView) titleBarView
				.findViewById(SdkUtil.getResourceId(getBaseContext(), "id", "ag_title_tv_version"));

		loginButton = (Button) titleBarView
				.findViewById(SdkUtil.getResourceId(getBaseContext(), "id", "ag_btn_login"));
		registerButton = (Button) titleBarView
				.findViewById(SdkUtil.getResourceId(getBaseContext(), "id", "ag_btn_register"));

		// A listener is attached to the back button before hideBackButton is called on that same
		// button below.
		backButton.setOnClickListener(new AccountUpgradeBackClick(this));
		// The login and register listeners take no constructor argument, so they receive neither
		// this activity nor its views.
		loginButton.setOnClickListener(new AccountUpgradeEmptyClick());
		registerButton.setOnClickListener(new AccountUpgradeIdleClick());
		hideBackButton();
		String title = getResources().getString(SdkUtil.getResourceId(getBaseContext(), "string", "ag_pc_account_upgrade"));
		setTitleText(title);

	}

	@Override
	final void onPermissionsReady() {

	}

}
