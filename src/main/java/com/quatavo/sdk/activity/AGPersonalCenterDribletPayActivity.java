/*
 * Sets up a password-entry dialog screen whose title bar close button gets a GobackClickListener.
 * It closes itself with RESULT_OK when a screen it started under request code 111 returns OK. The
 * callback and the permission hook do nothing.
 */
package com.quatavo.sdk.activity;

import android.content.Intent;

import com.quatavo.sdk.core2.SdkUtil;
import com.quatavo.sdk.manager.ActionResult;
import com.quatavo.sdk.manager.RequestAction;
import com.quatavo.sdk.manager.AGCallBack;

/**
 * 零钱充值密码验证
 */
public class AGPersonalCenterDribletPayActivity extends AGBasicActivity implements AGCallBack{
	@Override
	protected final void initContent() {
		applyOrientation();
		// Resource ids here are looked up through SdkUtil.getResourceId by type and name strings,
		// and the base context is passed in.
		int layoutId = SdkUtil.getResourceId(getBaseContext(), "layout", "ag_personal_center_dialog_pwd");
		titleBarView = layoutInflater.inflate(layoutId, null);
		setContentView(titleBarView);
		initTitleBar();
		titleBarView.findViewById(SdkUtil.getResourceId(getBaseContext(), "id", "ag_et_pwd"));
		titleBarView.findViewById(SdkUtil.getResourceId(getBaseContext(), "id", "ag_btn_sure"));
		// closeButton is an inherited field that this class never assigns; it is used only after
		// initTitleBar has run.
		GobackClickListener msureClick = new GobackClickListener(this);
		closeButton.setOnClickListener(msureClick);
		setTitleText(getResources().getString(SdkUtil.getResourceId(getBaseContext(), "string", "ag_pay_red_packet_tv14")));
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 111 with RESULT_OK closes the screen with RESULT_OK; cancelled results and other
		// request codes are ignored.
		if(resultCode == RESULT_OK && requestCode == 111){
			setResult(RESULT_OK);
			finish();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * 回调类
	 */
	@Override
	public void OnCallBack(RequestAction type, ActionResult result) {
	}

	/**
	 * This hook is final and empty, so subclasses cannot add work for when permissions are ready.
	 */
	@Override
	final void onPermissionsReady() {
	}
}
