/*
 * Lets the user bind a new phone number after supplying a verification code sent to it.
 * submitPhoneChange validates input, shows progress and records in actionStep which request to
 * send. onPermissionsReady reads actionStep and calls ApiClient with this activity as the
 * callback. OnCallBack parses the reply and either shows a dialog or finishes the screen. The old
 * number and its code arrive as intent extras and are sent along with the bind request.
 */
package com.quatavo.sdk.activity;

import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.quatavo.sdk.bean.ObtainVerifyCodeResultBean;
import com.quatavo.sdk.core2.Logger;
import com.quatavo.sdk.core2.ResponseParser;
import com.quatavo.sdk.core2.SdkUtil;
import com.quatavo.sdk.manager.ActionResult;
import com.quatavo.sdk.manager.AGCallBack;
import com.quatavo.sdk.manager.ApiClient;
import com.quatavo.sdk.manager.RequestAction;

//个人中心--修改绑定手机号--新手机获取验证码,验证绑定手机号--step1--step1.1
public class AGPersonalCenterNewPhoneChangeActivity extends AGBasicActivity implements
		AGCallBack {

	// 新手机号

	EditText newPhoneInput;

	// 新_验证码
	EditText verifyCodeInput;
	// 获取验证码
	private Button obtainVerifyCodeButton;

	private TextView noVerifyCodeView;

	private Button nextButton;

	/**
	 * The new number that codes are requested for; submitPhoneChange compares its argument against
	 * it to decide whether to request a code or verify one.
	 */
	String phoneNumber;
	String pendingCode;

	/**
	 * Both this and oldPhone come from the launching intent and are sent with the bind request,
	 * together with the new number and code.
	 */
	private String intentCode;
	/**
	 * Set by submitPhoneChange when its argument differs from phoneNumber, then read by the bind
	 * request.
	 */
	private String newVerifyCode;

	private String oldPhone;

	@Override
	protected final void initContent() {

		applyOrientation();
		int chageId = SdkUtil.getResourceId(getBaseContext(), "layout",
				"ag_personal_center_pwd_newphone_change");
		titleBarView = layoutInflater.inflate(chageId, null);
		setContentView(titleBarView);

		initTitleBar();

		noVerifyCodeView = (TextView) titleBarView
				.findViewById(SdkUtil.getResourceId(getBaseContext(), "id",
						"ag_tv_phone_change_no_verify_code"));

		newPhoneInput = (EditText) titleBarView.findViewById(SdkUtil
				.getResourceId(getBaseContext(), "id", "ag_et_newphone"));

		verifyCodeInput = (EditText) titleBarView.findViewById(SdkUtil
				.getResourceId(getBaseContext(), "id",
						"ag_et_newphone_change_verify_code"));

		obtainVerifyCodeButton = (Button) titleBarView
				.findViewById(SdkUtil.getResourceId(getBaseContext(), "id",
						"ag_btn_obtain_verify_code"));

		nextButton = (Button) titleBarView.findViewById(SdkUtil.getResourceId(
				getBaseContext(), "id", "ag_btn_next"));
		
		// A missing "phone" or "code" extra leaves the field null, and that null is passed on to
		// the bind request.
		oldPhone = getIntent().getStringExtra("phone");
		intentCode = getIntent().getStringExtra("code");

		backButton.setOnClickListener(new NewPhoneCloseClickListener(this));

		noVerifyCodeView.setOnClickListener(new NewPhoneNoopClickListener());

		obtainVerifyCodeButton.setOnClickListener(new NewPhoneSubmitClickListener(this));

		nextButton
				.setOnClickListener(new NewPhoneSubmitWithCodeClickListener(this));

		hideCloseButton();
		setTitleText(getResources().getString(
				SdkUtil.getResourceId(getBaseContext(), "string",
						"ag_pc_pwd_manager_tv1")));
	}

	/**
	 * Selects the request onPermissionsReady sends: 0 asks for a code and 1 binds; the initial -1
	 * sends nothing.
	 */
	private int actionStep = -1;

	/**
	 * 发请求用的验证码使用的是--发现的手机号,发到新手机上
	 */
	@Override
	final void onPermissionsReady() {
		switch (actionStep) {
		case 0:

			// Asks the server to send a code to phoneNumber for the "bindphone" purpose; the reply
			// comes back to OnCallBack tagged ACTION_OBTAINPHONEVERIFYCODE.
			ApiClient.sendVerifyCode("bindphone", phoneNumber,
					RequestAction.ACTION_OBTAINPHONEVERIFYCODE,
					AGPersonalCenterNewPhoneChangeActivity.this);
			break;
		case 1:

			// Binds the new number using the old number and its code from the intent, plus the
			// code typed for the new number.
			ApiClient.bindPhone(
							oldPhone,
							intentCode,
							phoneNumber,
							newVerifyCode,
							RequestAction.ACTION_CHECKOUTPHONEVERIFYCODE,
							AGPersonalCenterNewPhoneChangeActivity.this);
			break;
		default:
			break;
		}

	}

	@Override
	public void OnCallBack(RequestAction requestType, ActionResult result) {

		// Code -1 is handled before the request type, so a timeout shows the same dialog for both
		// requests.
		if (result.code == -1) {
			hideProgress();
			errorMessageView.setText("网络链接超时");
			showDialog(errorView);
			return;
		}

		switch (requestType) {
		case ACTION_OBTAINPHONEVERIFYCODE:// 手机注册获取验证码

			Logger.logMessage("AGSdkLog", "手机注册获取验证码接口调式");
			Logger.logMessage("AGSdkLog", result.response);

			// Progress is hidden before any check, so every exit path below leaves the spinner
			// closed.
			hideProgress();

			// 服务器回复信息集合
			ObtainVerifyCodeResultBean serverResponse = null;

			if (result == null || SdkUtil.isEmpty(result.response)) {
				errorMessageView.setText("服务器忙");
				showDialog(errorView);
				return;
			}

			// 通过响应获取JSON对象
			serverResponse = ResponseParser.parseObtainVerifyCodeResult(result.response);

			// Success needs errno "0", errmsg "success" and data status "1". Any server-level
			// failure here shows a generic busy message, while a status other than "1" shows the
			// server's errmsg.
			if (serverResponse == null
					|| !serverResponse.getErrno().equals("0")
					|| !serverResponse.getErrmsg().equals("success")) {

				errorMessageView.setText("服务器忙");
				showDialog(errorView);
				return;

			} else {
				if (serverResponse.getData() == null
						|| !"1".equals(serverResponse.getData().getStatus())) {

					errorMessageView.setText(serverResponse.getErrmsg());
					showDialog(errorView);
					return;

				} else {

					// Every branch of this case returns, so control never falls through into the
					// bind case.
					errorMessageView.setText("已经发送验证码到您的手机：" + phoneNumber
							+ "，请注意查收。");
					showDialog(errorView);
					return;

				}
			}

		case ACTION_CHECKOUTPHONEVERIFYCODE:

			Logger.logMessage("AGSdkLog", "手机注册检查验证码接口调式");

			Logger.logMessage("AGSdkLog", result.response);

			hideProgress();

			// 服务器回复信息集合
			ObtainVerifyCodeResultBean bindResponse = null;

			if (result == null || SdkUtil.isEmpty(result.response)) {

				errorMessageView.setText("服务器忙");
				showDialog(errorView);

				return;
			}

			// 通过响应获取JSON对象
			bindResponse = ResponseParser.parseObtainVerifyCodeResult(result.response);

			if (bindResponse == null
					|| !bindResponse.getErrno().equals("0")
					|| !bindResponse.getErrmsg().equals("success")) {

				// Unlike the code request, a failed bind shows the server's own message whenever a
				// reply was parsed.
				errorMessageView.setText(bindResponse == null ? "服务器忙"
						: bindResponse.getErrmsg());

				showDialog(errorView);

				return;

			} else {
				if (bindResponse.getData() == null
						|| !"1".equals(bindResponse.getData().getStatus())) {

					errorMessageView.setText(bindResponse.getErrmsg());

					showDialog(errorView);

					return;

				} else {

					// Only a fully successful bind closes the screen; every failure keeps it open
					// with a dialog.
					finish();
					return;
				}
			}

		}

	}

	/**
	 * 绑定新手机号的提交
	 * 
	 * @param currentNewPhone 新手机号或验证码
	 */
	protected final void submitPhoneChange(String currentNewPhone) {

		// Checks run in order: missing stored number, empty argument, invalid phone format, then
		// network. Each failure shows its own string resource and stops.
		if (TextUtils.isEmpty(phoneNumber)) {
			errorMessageView.setText(getString(SdkUtil.getResourceId(
					getApplicationContext(), "string", "ag_phone_null")));
			// 设置弹窗内容
			showDialog(errorView);
			return;
		}

		if (TextUtils.isEmpty(currentNewPhone)) {
			errorMessageView.setText(getString(SdkUtil.getResourceId(
					getApplicationContext(), "string", "ag_code_null")));
			showDialog(errorView);
			return;
		}

		// The format check applies only when the argument is the phone number itself, so a code
		// such as "123456" skips it.
		if (currentNewPhone.equals(phoneNumber)
				&& !SdkUtil.isPhoneNumber(currentNewPhone)) {
			errorMessageView.setText(getString(SdkUtil.getResourceId(
					getApplicationContext(), "string", "ag_phone_not_effect")));
			showDialog(errorView);
			return;
		}

		if (SdkUtil.isNetworkAvailable(AGPersonalCenterNewPhoneChangeActivity.this)) {
			// Progress appears only after validation passes; OnCallBack hides it again.
			showProgress();

		} else {
			errorMessageView.setText(getString(SdkUtil.getResourceId(
					getApplicationContext(), "string", "ag_no_network")));
			showDialog(errorView);
			return;
		}

		// Example: with phoneNumber "13800000000", passing that same string sets step 0 to request
		// a code. Passing "123456" stores it as newVerifyCode and sets step 1 to bind.
		if (currentNewPhone.equals(phoneNumber)) {// 获取验证码
			actionStep = 0;
			checkPermissions();
		} else {// 验证验证码
			newVerifyCode=currentNewPhone;
			actionStep = 1;
			checkPermissions();
		}
	}

}
