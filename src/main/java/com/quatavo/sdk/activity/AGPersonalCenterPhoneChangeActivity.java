/*
 * First step of changing the bound phone number: it shows the current number masked, asks the
 * server to send a code to that number, checks the code the user types, and on success opens
 * AGPersonalCenterPhoneBindActivity. submitVerifyCode stores the request kind in initialValue and
 * calls checkPermissions. onPermissionsReady switches on that value to send the matching ApiClient
 * request, with this activity as the callback. OnCallBack parses each reply with ResponseParser
 * and reports failures in the errorView dialog. When a code has been sent, it starts a one-second
 * countdown timer.
 */
package com.quatavo.sdk.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.quatavo.sdk.bean.ObtainVerifyCodeResultBean;
import com.quatavo.sdk.core.SdkConfig;
import com.quatavo.sdk.manager.AGCallBack;
import com.quatavo.sdk.core2.ResponseParser;
import com.quatavo.sdk.core2.SdkUtil;
import com.quatavo.sdk.manager.ActionResult;
import com.quatavo.sdk.manager.ApiClient;
import com.quatavo.sdk.manager.RequestAction;

import java.util.Timer;

/**修改手机号第一步
 * 
 *
 */
public class AGPersonalCenterPhoneChangeActivity extends AGBasicActivity implements AGCallBack {
	EditText verifyCodeInput;
	String phoneNumber;
	String oldCode;
	
	private TextView phoneView, noVerifyCodeView;
	Button obtainCodeButton;
	private Button nextButton;
	private String verifyCode = "";
	
	Message message;
	
	/**
	 * Static, so every instance of this screen shares one value. It is reset to
	 * SdkConfig.codeCountdownSeconds each time the server confirms a code was sent.
	 */
	static int countdown;
	/**
	 * A new Timer is created on each confirmed send. It is not reused from an earlier request.
	 */
	Timer countdownTimer;
	
	Handler handler = new PhoneChangeCountdownHandler(this);
	
	@Override
	final void onPermissionsReady() {
		switch (initialValue) {
		// 获取验证码
		case 0:
			// The "checkboundphone" string is sent as given. The reply comes back to OnCallBack as
			// ACTION_OBTAINPHONEVERIFYCODE.
			ApiClient.sendVerifyCode("checkboundphone", phoneNumber,
					RequestAction.ACTION_OBTAINPHONEVERIFYCODE, this);
			return;
		// 校验验证码
		case 1:
			// The reply comes back to OnCallBack as ACTION_CHECKOUTPHONEVERIFYCODE.
			ApiClient.checkBoundPhone(phoneNumber, verifyCode,
					RequestAction.ACTION_CHECKOUTPHONEVERIFYCODE, this);
			break;
		default:
			break;
		}
	}

	@Override
	protected final void initContent() {
		applyOrientation();
		// 标题布局
		int resourceId = SdkUtil.getResourceId(getBaseContext(), "layout", "ag_personal_center_pwd_phone_change");
		titleBarView = layoutInflater.inflate(resourceId, null);
		phoneNumber = getIntent().getStringExtra("user_tel");
		setContentView(titleBarView);
		initTitleBar();

		// 电话号码
		phoneView = (TextView) titleBarView.findViewById(SdkUtil.getResourceId(getBaseContext(), "id", "ag_tv_phone"));
		// Masks the middle digits only when isPhoneNumber accepts the number; otherwise the view
		// is left empty. For example, 13812345678 gives substring(0,3) = 138 and substring(7) =
		// 5678, so 138****5678 is shown.
		String phone = SdkUtil.isPhoneNumber(phoneNumber) ? phoneNumber.substring(0, 3) + "****"
				+ phoneNumber.substring(7, phoneNumber.length()) : "";
		phoneView.setText(phone);
		
		// 无法获取验证码
		noVerifyCodeView = (TextView) titleBarView.findViewById(SdkUtil.getResourceId(getBaseContext(), "id",
				"ag_tv_phone_change_no_verify_code"));
		// For these two loginSource values the support QQ number is shown. For any other value
		// the layout's own text stays.
		if ("third".equals(SdkConfig.loginSource) || "7659".equals(SdkConfig.loginSource)) {
			noVerifyCodeView.setText("无法获取验证码？请联系客服QQ:" + SdkConfig.serviceQq);
		}
		
		// 验证码输入框
		verifyCodeInput = (EditText) titleBarView.findViewById(SdkUtil.getResourceId(getBaseContext(), "id",
				"ag_et_phone_verify_code"));
		
		// 获取验证码按钮
		obtainCodeButton = (Button) titleBarView.findViewById(SdkUtil.getResourceId(getBaseContext(), "id", "ag_btn_obtain_verify_code"));
		
		// 下一步按钮
		nextButton = (Button) titleBarView.findViewById(SdkUtil.getResourceId(getBaseContext(), "id", "ag_btn_next"));
		
		// 验证码输入框获得焦点
		verifyCodeInput.setOnFocusChangeListener(new PhoneChangeFocusListener(this));
		
		// 返回按钮
		backButton.setOnClickListener(new PhoneChangeBackClick(this));
		noVerifyCodeView.setOnClickListener(new PhoneChangeEmptyClick());
		obtainCodeButton.setOnClickListener(new PhoneChangeSubmitClick(this));
		nextButton.setOnClickListener(new PhoneChangeCodeSubmitClick(this));
		
		// The cancel listener is attached only when the base class already holds a dialog.
		if (dialog != null) {
			dialog.setOnCancelListener(new PhoneChangeCancelListener());
		}

		hideCloseButton();

		// 标题名称
		setTitleText(getResources().getString(
				SdkUtil.getResourceId(getBaseContext(), "string", "ag_pc_pwd_manager_tv25")));
	}
	
	/**获取或校验验证码
	 * 
	 * @param verifyCode 与当前手机号相同时获取验证码，否则作为验证码校验
	 */
	protected final void submitVerifyCode(String verifyCode) {
		// With no network, checkNetwork runs and no progress indicator is shown, so nothing needs
		// hiding later.
		if (!SdkUtil.isNetworkAvailable(this)) {
			checkNetwork();
			return;
		}
		
		showProgress();
		
		if (verifyCode.equals(phoneNumber)) {
			// Set initialValue before checkPermissions, because onPermissionsReady switches on it.
			initialValue = 0;
			checkPermissions();
			return;
		} else {
			// The code is kept in a field because onPermissionsReady takes no arguments and reads
			// it from there in case 1.
			this.verifyCode = verifyCode;
			initialValue = 1;
			checkPermissions();
		}
	}
	
	@Override
	public void OnCallBack(RequestAction action, ActionResult result) {
		// The progress indicator is hidden on every reply, before any result is inspected.
		hideProgress();
		
		// A result code of -1 is reported as a network timeout, and the action is not examined.
		if (result.code == -1) {
			hideProgress();
			errorMessageView.setText("网络链接超时");
			showDialog(errorView);
			return;
		}

		// Any other action passes through the switch with no effect.
		switch (action) {
		case ACTION_OBTAINPHONEVERIFYCODE:
			if (result == null || SdkUtil.isBlank(result.response)) {
				errorMessageView.setText("服务器忙");
				showDialog(errorView);
				return;
			}
			
			ObtainVerifyCodeResultBean verifyCodeResult = ResponseParser.parseObtainVerifyCodeResult(result.response);
			if (verifyCodeResult == null) {
				errorMessageView.setText("没有数据");
				showDialog(errorView);
				return;
			}
			
			// Success needs two checks. errno must be "0", and data.status must be "1". Any other
			// errno or status shows the server's errmsg instead.
			if ("0".equals(verifyCodeResult.getErrno())) {
				if (verifyCodeResult.getData() == null) {
					errorMessageView.setText("没有数据");
					showDialog(errorView);
					return;
				}
				
				String status = verifyCodeResult.getData().getStatus();
				if ("1".equals(status)) {
					errorMessageView.setText("已经发送验证码到您的手机：" + phoneNumber + "，请注意查收。");
					showDialog(errorView);
					
					// 开始计时
					countdown = SdkConfig.codeCountdownSeconds;
					countdownTimer = new Timer();
					// The first tick comes 1000 ms after scheduling and then every 1000 ms. With a
					// countdown of 60, the task runs about once per second for as long as the
					// timer lives.
					countdownTimer.scheduleAtFixedRate(new PhoneChangeCountdownTask(this), 1000L, 1000L);
				} else {
					errorMessageView.setText(verifyCodeResult.getErrmsg());
					showDialog(errorView);
					return;
				}
				
				break;
			} else {
				errorMessageView.setText(verifyCodeResult.getErrmsg());
				showDialog(errorView);
				return;
			}
		case ACTION_CHECKOUTPHONEVERIFYCODE:
			if (result == null || SdkUtil.isBlank(result.response)) {
				errorMessageView.setText("服务器忙");
				showDialog(errorView);
				return;
			}
			
			// The check reply is parsed with the same parser and bean as the send reply, and the
			// errno/status rules are the same.
			verifyCodeResult = ResponseParser.parseObtainVerifyCodeResult(result.response);
			if (verifyCodeResult == null) {
				errorMessageView.setText("没有数据");
				showDialog(errorView);
				return;
			}

			if ("0".equals(verifyCodeResult.getErrno())) {
				if (verifyCodeResult.getData() == null) {
					errorMessageView.setText("没有数据");
					showDialog(errorView);
					return;
				}
			
				String status = verifyCodeResult.getData().getStatus();
				if ("1".equals(status)) {
					// 校验验证码成功，进入下一步
					Intent intent = new Intent(getBaseContext(), AGPersonalCenterPhoneBindActivity.class);
					intent.putExtra("oldphone", phoneNumber);
					intent.putExtra("oldcode", oldCode);
					startActivity(intent);
					finish();
				} else {
					errorMessageView.setText(verifyCodeResult.getErrmsg());
					showDialog(errorView);
					return;
				}
				
				break;
			} else {
				errorMessageView.setText(verifyCodeResult.getErrmsg());
				showDialog(errorView);
				return;
			}
		}
	}
}
