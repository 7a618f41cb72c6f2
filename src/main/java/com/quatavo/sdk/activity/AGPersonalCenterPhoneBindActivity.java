/*
 * Binds a new phone number to the logged-in account, optionally replacing an old number whose
 * phone and code come in as intent extras. verifyAndSubmit reads the number, stores the chosen
 * request in initialValue and calls checkPermissions. onPermissionsReady then sends either the
 * verify-code request or the bind request, with this activity as the callback. OnCallBack checks
 * each reply in turn (errno "0", data present, status "1") and shows any failure in errorView. A
 * granted code request starts a countdown timer; a successful bind saves the new number to
 * SdkConfig and local storage.
 */
package com.quatavo.sdk.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.quatavo.sdk.bean.ObtainVerifyCodeResultBean;
import com.quatavo.sdk.core.SdkConfig;
import com.quatavo.sdk.core2.ResponseParser;
import com.quatavo.sdk.core2.SdkUtil;
import com.quatavo.sdk.manager.ActionResult;
import com.quatavo.sdk.manager.AGCallBack;
import com.quatavo.sdk.manager.ApiClient;
import com.quatavo.sdk.manager.RequestAction;

import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;

public class AGPersonalCenterPhoneBindActivity extends AGBasicActivity implements AGCallBack {
	private Button nextButton;
	private TextView noVerifyCodeText;

	private String oldPhone = "";// 旧手机号
	private String oldCode = "";// 旧验证码

	/**
	 * Static, so every instance of this screen shares one value, and a new screen starts with
	 * whatever the last countdown left.
	 */
	static int countdown;// 剩余的验证码倒计时秒数
	ImageView phoneIcon;// 手机号输入框删除小图标

	private String verifyCode = "";// 填入的验证码
	String phoneNumber;
	String pendingPhone;
	Message message;
	Timer countdownTimer;
	Handler handler = new PhoneBindCountdownHandler(this);
	EditText phoneInput;
	EditText verifyCodeInput;
	Button obtainCodeButton;

	@Override
	protected final void initContent() {
		applyOrientation();
		View view = layoutInflater.inflate(SdkUtil.getResourceId(getBaseContext(), "layout",
				"ag_personal_center_pwd_phone_bind"), null);
		titleBarView = view;
		// getStringExtra returns null when the extra is absent; verifyAndSubmit turns empty values
		// into "" before the bind request is sent.
		oldPhone = getIntent().getStringExtra("oldphone");
		oldCode = getIntent().getStringExtra("oldcode");
		setContentView(view);
		initTitleBar();
		hideTitleText();
		showTitleLogo();
		hideCloseButton();

		noVerifyCodeText = (TextView) titleBarView.findViewById(SdkUtil.getResourceId(getBaseContext(),
				"id", "ag_tv_phone_change_no_verify_code"));
		// Only these two login sources get the customer-service QQ hint; any other source keeps
		// the layout's own text.
		if ("third".equals(SdkConfig.loginSource) || "7659".equals(SdkConfig.loginSource)) {
			noVerifyCodeText.setText("无法获取验证码？请联系客服QQ:" + SdkConfig.serviceQq);
		}

		verifyCodeInput = (EditText) titleBarView.findViewById(SdkUtil.getResourceId(
				getBaseContext(), "id", "ag_et_phone_verify_code"));
		phoneInput = (EditText) titleBarView.findViewById(SdkUtil.getResourceId(
				getBaseContext(), "id", "ag_et_input_phone_number"));
		obtainCodeButton = (Button) titleBarView.findViewById(SdkUtil.getResourceId(getBaseContext(), "id",
				"ag_btn_obtain_verify_code"));
		nextButton = (Button) titleBarView.findViewById(SdkUtil.getResourceId(getBaseContext(),
				"id", "ag_btn_next"));

		phoneIcon = (ImageView) titleBarView.findViewById(SdkUtil.getResourceId(getApplicationContext(),
				"id", "ag_phone"));
		phoneInput.setOnFocusChangeListener(new PhoneBindCodeFocusListener(this));
		verifyCodeInput.setOnFocusChangeListener(new PhoneBindSecondFocusListener(this));
		SdkUtil.addTextWatcher(phoneInput, phoneIcon);
		phoneIcon.setOnClickListener(new PhoneBindClearClickListener(this));
		backButton.setOnClickListener(new PhoneBindBackClick(this));
		noVerifyCodeText.setOnClickListener(new PhoneBindEmptyClick());
		obtainCodeButton.setOnClickListener(new PhoneBindSubmitClick(this));
		nextButton.setOnClickListener(new PhoneBindCodeSubmitClick(this));
		// The dialog may not exist yet, so the cancel listener is attached only when it does.
		if (dialog != null) {
			dialog.setOnCancelListener(new PhoneBindCancelListener());
		}
		hideCloseButton();
	}

	// 按 initialValue 发起请求：0 获取验证码，1 绑定手机
	@Override
	final void onPermissionsReady() {
		// initialValue is set by verifyAndSubmit just before checkPermissions; other values send
		// nothing.
		switch (initialValue) {
		case 0: {
			// 获取手机验证码
			ApiClient.sendVerifyCode("bindphone", phoneNumber,
					RequestAction.ACTION_OBTAINPHONEVERIFYCODE, this);
			return;
		}

		case 1: {
			// 绑定手机
			ApiClient.bindTelephone(oldPhone, oldCode, phoneNumber, verifyCode,
					this);
			break;
		}

		default:
			break;
		}
	}

	// 获取验证码或提交绑定
	protected final void verifyAndSubmit(String paramString) {
		// 取出绑定的手机号码
		phoneNumber = phoneInput.getText().toString();
		// The network check comes before showProgress, so no spinner is left open when there is no
		// connection.
		if (!SdkUtil.isNetworkAvailable(this)) {
			checkNetwork();
			return;
		}
		this.showProgress();// 显示对话框
		// The request is chosen only by string equality. Passing the phone input's own text, such
		// as "138…", selects case 0 (send code). Any other string is taken as the typed code and
		// selects case 1 (bind).
		if (paramString.equals(phoneNumber)) {
			initialValue = 0;// 获取验证码
			checkPermissions();
			return;
		}

		verifyCode = paramString;// verifyCodeInput输入的验证码

		// 如果旧验证码为空则置为""
		if (SdkUtil.isEmpty(oldCode)) {
			oldCode = "";
		}
		// 如果旧手机号码为空则置为""
		if (SdkUtil.isEmpty(oldPhone)) {
			oldPhone = "";
		}
		initialValue = 1;// 绑定手机
		checkPermissions();
	}

	// 网络访问回调
	@Override
	public void OnCallBack(RequestAction as, ActionResult ar) {
		// Closing the progress first means every branch below, including the early returns, leaves
		// no spinner showing.
		hideProgress();
		// A result code of -1 is reported as a connection timeout before the action is looked at.
		if (ar.code == -1) {
			hideProgress();
			errorMessageView.setText("网络链接超时");
			showDialog(errorView);
			return;
		}
		switch (as) {
		case ACTION_OBTAINPHONEVERIFYCODE:// 获得手机验证码

			if (ar == null || SdkUtil.isBlank(ar.response)) {
				errorMessageView.setText("服务器忙");
				showDialog(errorView);
				return;
			}

			ObtainVerifyCodeResultBean bean = ResponseParser.parseObtainVerifyCodeResult(
					ar.response);
			if (bean == null) {
				errorMessageView.setText("没有数据");
				showDialog(errorView);
				break;
			}
			if (!"0".equals(bean.getErrno())) {
				errorMessageView.setText(bean.getErrmsg());
				showDialog(errorView);
				break;
			}

			if (bean.getData() == null) {
				errorMessageView.setText("没有数据");
				showDialog(errorView);
				break;
			}
			// Even with errno "0" and data present, the code counts as sent only when status is
			// exactly "1".
			boolean b = "1".equals(bean.getData().getStatus());// 1成功
			if (!b) {
				errorMessageView.setText(bean.getErrmsg());
				showDialog(errorView);
				break;
			}
			errorMessageView.setText("已经发送验证码到您的手机：" + phoneNumber + "，请注意查收。");
			showDialog(errorView);

			// 设置验证码的倒计时
			countdown = SdkConfig.codeCountdownSeconds;
			countdownTimer = new Timer();
			// The first tick runs one second after the request and then once every second, on the
			// timer's own thread.
			countdownTimer.scheduleAtFixedRate(new PhoneBindCountdownTask(this), 1000, 1000);
			break;
		case ACTION_BINDTELEPHONE:

			if (ar == null || SdkUtil.isBlank(ar.response)) {
				errorMessageView.setText("服务器忙");
				showDialog(errorView);
				return;
			}

			try {
				JSONObject json = new JSONObject(ar.response.toString());

				if ("0".equals(json.getString("errno"))) {
					// getJSONObject throws if "data" is missing or is not an object. An errno "0"
					// reply without it therefore falls into the catch and shows "server busy"
					// instead of binding.
					json.getJSONObject("data");// (errno=0)表示成功
					SdkUtil.putPreference(getApplicationContext(), "username",
							SdkConfig.loginName);
					new SdkUtil(getApplicationContext()).updateUserTel(SdkConfig.guid,
							phoneNumber, SdkConfig.loginName);
					Toast.makeText(this.getBaseContext(), "绑定成功", Toast.LENGTH_SHORT).show();
					// 保存新的手机号
					SdkConfig.userTel = phoneNumber;
					SdkConfig.phoneChanged = true;
					// Defers PhoneBindDelayedRunnable by one second, so the toast is on screen
					// first.
					new Handler().postDelayed(new PhoneBindDelayedRunnable(this), 1000L);
				} else {
					errorMessageView.setText(json.getString("errmsg"));
					showDialog(errorView);
				}
			} catch (JSONException localJSONException) {
				errorMessageView.setText("服务器忙");
				showDialog(errorView);

			}

			break;

		// Uses the same checks as the code request, but a success here shows a message and closes
		// the screen.
		case ACTION_CHECKOUTPHONEVERIFYCODE:// 验证手机验证码

			if (ar == null || SdkUtil.isBlank(ar.response)) {
				errorMessageView.setText("服务器忙");
				showDialog(errorView);
				return;
			}

			ObtainVerifyCodeResultBean bindResult = ResponseParser.parseObtainVerifyCodeResult(
					ar.response);
			if (bindResult == null) {
				errorMessageView.setText("没有数据");
				showDialog(errorView);
				break;
			}
			if (!"0".equals(bindResult.getErrno())) {
				errorMessageView.setText(bindResult.getErrmsg());
				showDialog(errorView);
				break;
			}

			if (bindResult.getData() == null) {
				errorMessageView.setText("没有数据");
				showDialog(errorView);
				break;
			}
			if (!"1".equals(bindResult.getData().getStatus())) {// 1成功
				errorMessageView.setText(bindResult.getErrmsg());
				showDialog(errorView);
				break;
			}
			errorMessageView.setText("绑定成功");
			showDialog(errorView);
			// finish runs right after showDialog, so the screen closes without waiting for the
			// dialog to be dismissed.
			finish();
			break;

		default:
			break;
		}

	}

}
