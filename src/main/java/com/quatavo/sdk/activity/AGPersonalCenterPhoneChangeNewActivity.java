package com.quatavo.sdk.activity;

import android.widget.TextView;

import com.quatavo.sdk.manager.AGCallBack;
import com.quatavo.sdk.core2.SdkUtil;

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
		if ("third".equals(com.quatavo.sdk.core.SdkConfig.loginSource)) {
			noVerifyCodeView.setText("无法获取验证码？请联系客服QQ:" + com.quatavo.sdk.core.SdkConfig.serviceQq);
		} else if ("7659".equals(com.quatavo.sdk.core.SdkConfig.loginSource)) {
			noVerifyCodeView.setText("无法获取验证码？请联系客服QQ:" + com.quatavo.sdk.core.SdkConfig.serviceQq);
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
	public void OnCallBack(com.quatavo.sdk.manager.RequestAction arg0, com.quatavo.sdk.manager.ActionResult arg1) {
		// Replies to the code requests (13 and 14) are matched but leave the screen unchanged.
		// Every other action type falls through with no effect as well.
		switch (actionCodeMap()[arg0.ordinal()]) {
		case 13:
			break;
		case 14:
			break;
		}
	}
	
	// auto-generated methods
	private static int[] actionCodeCache;
	/**
	 * The same ordinal-to-case table as in AGPersonalCenterPhoneChangeActivity, kept in this
	 * class's own static cache. The case numbers in OnCallBack must match the values set here. A
	 * constant absent at run time leaves its slot at 0, and the unlocked cache may be built more
	 * than once, always with the same content.
	 */
	private static int[] actionCodeMap() {
		int[] cachedActionCodes = actionCodeCache;
		if (cachedActionCodes != null) {
			return cachedActionCodes;
		}
		int[] actionCodes = new int[com.quatavo.sdk.manager.RequestAction.values().length];
		try {
			actionCodes[com.quatavo.sdk.manager.RequestAction.ACTION_BINDTELEPHONE.ordinal()] = 18;
		} catch (NoSuchFieldError nsfe) {
		}
		try {
			actionCodes[com.quatavo.sdk.manager.RequestAction.ACTION_CDKEY_OPEN.ordinal()] = 23;
		} catch (NoSuchFieldError nsfe) {
		}
		try {
			actionCodes[com.quatavo.sdk.manager.RequestAction.ACTION_CDKEY_VERIFY.ordinal()] = 24;
		} catch (NoSuchFieldError nsfe) {
		}
		try {
			actionCodes[com.quatavo.sdk.manager.RequestAction.ACTION_CHECKEVERSION.ordinal()] = 22;
		} catch (NoSuchFieldError nsfe) {
		}
		try {
			actionCodes[com.quatavo.sdk.manager.RequestAction.ACTION_CHECKOUTPHONEVERIFYCODE.ordinal()] = 14;
		} catch (NoSuchFieldError nsfe) {
		}
		try {
			actionCodes[com.quatavo.sdk.manager.RequestAction.ACTION_FINDPWD.ordinal()] = 15;
		} catch (NoSuchFieldError nsfe) {
		}
		try {
			actionCodes[com.quatavo.sdk.manager.RequestAction.ACTION_FLOAT_BOBBLE.ordinal()] = 25;
		} catch (NoSuchFieldError nsfe) {
		}
		try {
			actionCodes[com.quatavo.sdk.manager.RequestAction.ACTION_GETUSERNAMELISTBYDEVICE.ordinal()] = 20;
		} catch (NoSuchFieldError nsfe) {
		}
		try {
			actionCodes[com.quatavo.sdk.manager.RequestAction.ACTION_LOGIN.ordinal()] = 9;
		} catch (NoSuchFieldError nsfe) {
		}
		try {
			actionCodes[com.quatavo.sdk.manager.RequestAction.ACTION_LOGINAUTO.ordinal()] = 10;
		} catch (NoSuchFieldError nsfe) {
		}
		try {
			actionCodes[com.quatavo.sdk.manager.RequestAction.ACTION_LOGOUT.ordinal()] = 11;
		} catch (NoSuchFieldError nsfe) {
		}
		try {
			actionCodes[com.quatavo.sdk.manager.RequestAction.ACTION_MODIFYPWD.ordinal()] = 16;
		} catch (NoSuchFieldError nsfe) {
		}
		try {
			actionCodes[com.quatavo.sdk.manager.RequestAction.ACTION_MSG_LOGIN.ordinal()] = 19;
		} catch (NoSuchFieldError nsfe) {
		}
		try {
			actionCodes[com.quatavo.sdk.manager.RequestAction.ACTION_OBTAINPHONEVERIFYCODE.ordinal()] = 13;
		} catch (NoSuchFieldError nsfe) {
		}
		try {
			actionCodes[com.quatavo.sdk.manager.RequestAction.ACTION_PAYCHECKDEAL.ordinal()] = 5;
		} catch (NoSuchFieldError nsfe) {
		}
		try {
			actionCodes[com.quatavo.sdk.manager.RequestAction.ACTION_PAYINIT.ordinal()] = 1;
		} catch (NoSuchFieldError nsfe) {
		}
		try {
			actionCodes[com.quatavo.sdk.manager.RequestAction.ACTION_PAYMAKEANDPAYDEAL.ordinal()] = 3;
		} catch (NoSuchFieldError nsfe) {
		}
		try {
			actionCodes[com.quatavo.sdk.manager.RequestAction.ACTION_PAYMAKEDEAL.ordinal()] = 2;
		} catch (NoSuchFieldError nsfe) {
		}
		try {
			actionCodes[com.quatavo.sdk.manager.RequestAction.ACTION_PAYPASSPORTPAYPASSWORD.ordinal()] = 6;
		} catch (NoSuchFieldError nsfe) {
		}
		try {
			actionCodes[com.quatavo.sdk.manager.RequestAction.ACTION_PAYRECHARGE.ordinal()] = 8;
		} catch (NoSuchFieldError nsfe) {
		}
		try {
			actionCodes[com.quatavo.sdk.manager.RequestAction.ACTION_PAYUSERINFO.ordinal()] = 7;
		} catch (NoSuchFieldError nsfe) {
		}
		try {
			actionCodes[com.quatavo.sdk.manager.RequestAction.ACTION_PAYVERIFYDATA.ordinal()] = 4;
		} catch (NoSuchFieldError nsfe) {
		}
		try {
			actionCodes[com.quatavo.sdk.manager.RequestAction.ACTION_PC_Brush_Little.ordinal()] = 33;
		} catch (NoSuchFieldError nsfe) {
		}
		try {
			actionCodes[com.quatavo.sdk.manager.RequestAction.ACTION_PC_INVITATION.ordinal()] = 26;
		} catch (NoSuchFieldError nsfe) {
		}
		try {
			actionCodes[com.quatavo.sdk.manager.RequestAction.ACTION_PC_PM_MODIFY_LOGIN_PWD.ordinal()] = 29;
		} catch (NoSuchFieldError nsfe) {
		}
		try {
			actionCodes[com.quatavo.sdk.manager.RequestAction.ACTION_PC_PM_MODIFY_PAY_PWD.ordinal()] = 30;
		} catch (NoSuchFieldError nsfe) {
		}
		try {
			actionCodes[com.quatavo.sdk.manager.RequestAction.ACTION_PC_PM_NO_PWD.ordinal()] = 31;
		} catch (NoSuchFieldError nsfe) {
		}
		try {
			actionCodes[com.quatavo.sdk.manager.RequestAction.ACTION_PC_PM_NO_PWD_SAVE.ordinal()] = 32;
		} catch (NoSuchFieldError nsfe) {
		}
		try {
			actionCodes[com.quatavo.sdk.manager.RequestAction.ACTION_PC_PWD_MANAGER.ordinal()] = 27;
		} catch (NoSuchFieldError nsfe) {
		}
		try {
			actionCodes[com.quatavo.sdk.manager.RequestAction.ACTION_PC_PWD_MANAGER_PHONE_CHANGE.ordinal()] = 28;
		} catch (NoSuchFieldError nsfe) {
		}
		try {
			actionCodes[com.quatavo.sdk.manager.RequestAction.ACTION_PC_SUBINFO.ordinal()] = 36;
		} catch (NoSuchFieldError nsfe) {
		}
		try {
			actionCodes[com.quatavo.sdk.manager.RequestAction.ACTION_PC_WALLET.ordinal()] = 35;
		} catch (NoSuchFieldError nsfe) {
		}
		try {
			actionCodes[com.quatavo.sdk.manager.RequestAction.ACTION_PC_WALLET_LOGIN.ordinal()] = 34;
		} catch (NoSuchFieldError nsfe) {
		}
		try {
			actionCodes[com.quatavo.sdk.manager.RequestAction.ACTION_REGISTER.ordinal()] = 12;
		} catch (NoSuchFieldError nsfe) {
		}
		try {
			actionCodes[com.quatavo.sdk.manager.RequestAction.ACTION_RESETLOGINPASSWORD.ordinal()] = 17;
		} catch (NoSuchFieldError nsfe) {
		}
		try {
			actionCodes[com.quatavo.sdk.manager.RequestAction.ACTION_VERCHECK.ordinal()] = 21;
		} catch (NoSuchFieldError nsfe) {
		}
		actionCodeCache = actionCodes;
		return actionCodes;
	}
}
