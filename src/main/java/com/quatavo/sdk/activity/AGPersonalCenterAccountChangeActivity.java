/*
 * Account-change screen with its own layout. It looks up the close, back, title and version views
 * itself instead of calling initTitleBar, then wires the back, login and change buttons to
 * listeners bound to this activity and hides the close button.
 */
package com.quatavo.sdk.activity;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.quatavo.sdk.core2.SdkUtil;

public class AGPersonalCenterAccountChangeActivity extends
		AGBasicActivity {
	private Button changeButton;
	private Button loginButton;

	@Override
	protected final void initContent() {
		applyOrientation();
		int layoutID = SdkUtil
				.getResourceId(getBaseContext(), "layout",
						"ag_personal_center_account_change");
		titleBarView = layoutInflater.inflate(layoutID, null);
		setContentView(titleBarView);
		// These title-bar fields are filled here by id lookup, so they point at views of this
		// layout before hideCloseButton and setTitleText run below.
		closeButton = (ImageView) titleBarView.findViewById(SdkUtil
				.getResourceId(getBaseContext(), "id", "ag_title_close"));
		backButton = (ImageView) titleBarView.findViewById(SdkUtil
				.getResourceId(getBaseContext(), "id", "ag_title_goback"));
		titleText = (TextView) titleBarView.findViewById(SdkUtil
				.getResourceId(getBaseContext(), "id", "ag_title_tv"));
		versionText = (TextView) titleBarView.findViewById(SdkUtil
				.getResourceId(getBaseContext(), "id", "ag_title_tv_version"));

		changeButton = (Button) titleBarView.findViewById(SdkUtil
				.getResourceId(getBaseContext(), "id", "ag_btn_change"));
		
		loginButton = (Button) titleBarView.findViewById(SdkUtil
				.getResourceId(getBaseContext(), "id", "ag_btn_login"));

		backButton
				.setOnClickListener(new AccountChangeBackClickListener(this));
		// The login button gets AccountChangePaySureListener and the change button gets
		// AccountChangeRedPacketListener, and both receive this activity.
		loginButton
				.setOnClickListener(new AccountChangePaySureListener(this));
		changeButton
		.setOnClickListener(new AccountChangeRedPacketListener(this));
		hideCloseButton();
		String title = getResources().getString(SdkUtil.getResourceId(getBaseContext(), "string", "ag_pc_account_change"));
		setTitleText(title);

	}

	@Override
	final void onPermissionsReady() {

	}
}
