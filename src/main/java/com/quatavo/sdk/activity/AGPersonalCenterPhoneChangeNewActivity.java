package com.quatavo.sdk.activity;

import android.widget.TextView;

import com.quatavo.sdk.core.SdkConfig;
import com.quatavo.sdk.manager.AGCallBack;
import com.quatavo.sdk.core2.SdkUtil;
import com.quatavo.sdk.manager.ActionResult;
import com.quatavo.sdk.manager.RequestAction;

/**修改手机号：输入新手机号
 * 
 *
 */
public class AGPersonalCenterPhoneChangeNewActivity extends AGBasicActivity implements AGCallBack {
	private TextView noVerifyCodeView;
	
	/**
	 * Builds the new-number step from its own layout. Only the Back button gets a listener on this
	 * screen.
	 */
	@Override
	protected final void initContent() {
		applyOrientation();
		// 标题布局
		int resourceId = SdkUtil.getResourceId(getBaseContext(), "layout", "ag_personal_center_pwd_phone_change_new");
		titleBarView = layoutInflater.inflate(resourceId, null);
		setContentView(titleBarView);
		initTitleBar();

		titleBarView.findViewById(SdkUtil.getResourceId(getBaseContext(), "id", "ag_et_input_bind_phone"));
		titleBarView.findViewById(SdkUtil.getResourceId(getBaseContext(), "id", "ag_et_input_verifycode"));
		titleBarView.findViewById(SdkUtil.getResourceId(getBaseContext(), "id", "ag_btn_obtain_verifycode"));
		titleBarView.findViewById(SdkUtil.getResourceId(getBaseContext(), "id", "ag_btn_next"));
		
		// 无法获取验证码
		noVerifyCodeView = (TextView) titleBarView.findViewById(SdkUtil.getResourceId(getBaseContext(), "id",
				"ag_tv_phone_change_no_verify_code"));
		// For these two loginSource values the support QQ number is shown. For any other value
		// the layout's own text stays.
		if ("third".equals(SdkConfig.loginSource) || "7659".equals(SdkConfig.loginSource)) {
			noVerifyCodeView.setText("无法获取验证码？请联系客服QQ:" + SdkConfig.serviceQq);
		}
		
		backButton.setOnClickListener(new PhoneChangeNewBackListener(this));

		hideCloseButton();

		// 标题名称
		setTitleText(getResources().getString(
				SdkUtil.getResourceId(getBaseContext(), "string", "ag_pc_pwd_manager_tv1")));
	}
	
	/**
	 * Sends no request, whatever initialValue holds.
	 */
	@Override
	final void onPermissionsReady() {
	}
	
	@Override
	public void OnCallBack(RequestAction action, ActionResult result) {
		// Replies to the code requests are matched but leave the screen unchanged.
		// Every other action type falls through with no effect as well.
		switch (action) {
		case ACTION_OBTAINPHONEVERIFYCODE:
			break;
		case ACTION_CHECKOUTPHONEVERIFYCODE:
			break;
		}
	}
}
