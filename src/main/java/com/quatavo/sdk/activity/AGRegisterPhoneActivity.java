/*
 * Runs the phone-number step of registration: the user asks for an SMS code, types it, and once
 * the server accepts it moves on to the set-password screen. Clicks, text changes and focus
 * changes go to small listener classes built with this activity, which lead to requestVerifyCode
 * and submitRegister. Those methods check the input, store in initialValue which request is
 * wanted, then call checkPermissions. onPermissionsReady posts the matching request, and its
 * result comes back through OnCallBack keyed by RequestAction. countdownTimer is shared by the
 * code-request result, submitRegister, resetObtainButton and onDestroy.
 */
package com.quatavo.sdk.activity;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.quatavo.sdk.bean.ObtainVerifyCodeResultBean;
import com.quatavo.sdk.core.SdkConfig;
import com.quatavo.sdk.manager.AGCallBack;
import com.quatavo.sdk.manager.ActionResult;
import com.quatavo.sdk.manager.RequestAction;
import com.quatavo.sdk.core2.ActivityStack;
import com.quatavo.sdk.core2.Logger;
import com.quatavo.sdk.core2.ResponseParser;
import com.quatavo.sdk.core2.SdkUtil;

import java.util.Timer;

/**
 * 手机注册界面，获取并校验验证码后进入设置密码界面
 */
public class AGRegisterPhoneActivity extends AGBasicActivity implements AGCallBack {
	/** 获取验证码按钮 */
	Button obtainVerifyCodeButton;
	/** 电话号码输入框 */
	EditText phoneEditText;
	/** 验证码输入框 */
	EditText verifyCodeEditText;
	/** Handler实例 */
	Handler handler = new RegisterPhoneCountdownHandler(this);
	/** 倒计时定时器 */
	private Timer countdownTimer;
	/** 倒计时秒数 */
	int countdownSeconds;
	/** 删除按钮 */
	ImageView phoneImageView;
	/** 下一步按钮 */
	private Button nextStepButton;
	/** 用户协议按钮 */
	private TextView registerUserTextView;
	/** 电话号码 */
	String phone;
	/** 验证码 */
	String verifyCode;

	@Override
	protected final void initContent() {
		applyOrientation();
		// The whole layout is kept in titleBarView and set as the content view, so views found
		// through it and through findViewById come from the same tree. Every resource id is looked
		// up by name at runtime through SdkUtil.getResourceId.
		titleBarView = layoutInflater.inflate(
				SdkUtil.getResourceId(getApplicationContext(), "layout", "ag_register_phone"), null);
		setContentView(titleBarView);
		initTitleBar();
		// 初始化用户协议文本
		registerUserTextView = (TextView) titleBarView.findViewById(SdkUtil.getResourceId(getApplicationContext(), "id",
				"ag_tv_register_user"));
		// 初始化下一步按钮
		nextStepButton = (Button) titleBarView.findViewById(SdkUtil.getResourceId(getApplicationContext(), "id",
				"ag_btn_next_step"));
		// 初始化获取验证码按钮
		obtainVerifyCodeButton = (Button) findViewById(SdkUtil.getResourceId(getApplicationContext(), "id",
				"ag_btn_obtain_verifycode"));
		// 初始化手机号码输入框
		phoneEditText = (EditText) findViewById(SdkUtil.getResourceId(getApplicationContext(), "id",
				"ag_et_input_phone_number"));
		// 初始化验证码输入框
		verifyCodeEditText = (EditText) findViewById(SdkUtil.getResourceId(getApplicationContext(), "id",
				"ag_et_input_verifycode"));
		// 初始化删除电话号码按钮
		phoneImageView = (ImageView) findViewById(SdkUtil.getResourceId(getApplicationContext(), "id", "ag_phone"));
		showBackButton();
		showTitleLogo();
		hideTitleText();
		hideCloseButton();
		registerUserTextView.setOnClickListener(new RegisterPhoneSwitchToUserClickListener(this));
		backButton.setOnClickListener(new RegisterPhoneFinishClickListener(this));
		nextStepButton.setOnClickListener(new RegisterPhoneSubmitClickListener(this));
		obtainVerifyCodeButton.setOnClickListener(new RegisterPhoneObtainCodeClickListener(this));
		phoneEditText.addTextChangedListener(new RegisterPhoneTextWatcher(this));
		phoneEditText.setOnFocusChangeListener(new RegisterPhoneNumberFocusListener(this));
		verifyCodeEditText.setOnFocusChangeListener(new RegisterPhoneCodeFocusListener(this));
		phoneImageView.setOnClickListener(new RegisterPhoneClearListener(this));
		ActivityStack.push(this);
	}

	@Override
	final void onPermissionsReady() {
		// initialValue 0 sends a code request and 1 checks a code; any other value does nothing.
		// Progress is shown at once and the runnable runs after 2000 ms; OnCallBack hides the
		// progress again.
		switch (initialValue) {
		case 0:
			showProgress();
			new Handler().postDelayed(new RegisterPhoneSendCodeRunnable(this), 2000);
			break;
		case 1:
			showProgress();
			new Handler().postDelayed(new RegisterPhoneVerifyCodeRunnable(this), 2000);
			break;
		}
	}

	/** 提交手机号和验证码进行校验 */
	protected final void submitRegister() {
		// resetObtainButton uses the timer without a null check, so this test is required.
		// Submitting stops any running countdown and makes the obtain button usable again.
		if (countdownTimer != null) {
			resetObtainButton();
		}
		// 手机号码
		String phoneString = phoneEditText.getText().toString().trim();
		// 验证码
		verifyCode = verifyCodeEditText.getText().toString().trim();
		// Both values are trimmed first. A phone of only spaces becomes empty and gets the
		// empty-input message rather than the invalid-number one.
		if (!TextUtils.isEmpty(phoneString) && !TextUtils.isEmpty(verifyCode)) {
			if (!SdkUtil.isPhoneNumber(phoneString)) {
				errorMessageView.setText(getString(SdkUtil.getResourceId(getApplicationContext(), "string",
						"ag_phone_not_effect")));
				showDialog(errorView);
			} else {
				// If checkNetwork returns false, nothing more happens here and initialValue keeps
				// its old value.
				if (checkNetwork()) {
					initialValue = 1;
					checkPermissions();
				}
			}
		} else {
			errorMessageView.setText(getString(SdkUtil.getResourceId(getApplicationContext(), "string",
					"ag_phone_or_verifycode_null")));
			showDialog(errorView);
		}
	}

	/** 获取验证码 */
	protected final void requestVerifyCode() {
		// 手机号码
		phone = phoneEditText.getText().toString().trim();
		// The code field is cleared on each request, so a code typed for an earlier number is not
		// submitted together with a new one.
		verifyCodeEditText.setText("");
		// The phone saved here is used later in the sent-code message and in the extras for the
		// password screen.
		if (TextUtils.isEmpty(phone)) {
			errorMessageView.setText(getString(SdkUtil.getResourceId(getApplicationContext(), "string",
					"ag_phone_null")));
			showDialog(errorView);
		} else {
			if (!SdkUtil.isPhoneNumber(phone)) {
				errorMessageView.setText(getString(SdkUtil.getResourceId(getApplicationContext(), "string",
						"ag_phone_not_effect")));
				showDialog(errorView);
			} else {
				if (checkNetwork()) {
					initialValue = 0;
					checkPermissions();
				}
			}
		}
	}

	@Override
	public void OnCallBack(RequestAction action, ActionResult result) {
		hideProgress();
		// A result code of -1 counts as a network timeout. setText gets a resource id here, so the
		// TextView loads that string itself.
		if (result.code == -1) {
			errorMessageView.setText(SdkUtil.getResourceId(getApplicationContext(), "string",
					"ag_link_network_timeout"));
			showDialog(errorView);
		} else {
			switch (action) {
			case ACTION_OBTAINPHONEVERIFYCODE:// 获取验证码接口返回结果
				Logger.logMessage("AGSdkLog", "手机注册获取验证码接口调式");
				// 打印结果
				Logger.logMessageWithTag("AGSdkLog", result.response, Logger.formatWithLine("AGRegisterPhoneActivity"));
				if (!TextUtils.isEmpty(result.response)) {
					ObtainVerifyCodeResultBean obtainVerifyCodeResultBean = ResponseParser
							.parseObtainVerifyCodeResult(result.response);
					if (obtainVerifyCodeResultBean != null) {
						// A code counts as sent only when errno is "0" and the data status is "1".
						// Errno "0" with missing data or another status shows no dialog. A
						// non-zero errno shows the server's errmsg, but only if it is not empty.
						if (obtainVerifyCodeResultBean.getErrno() != null
								&& !TextUtils.isEmpty(obtainVerifyCodeResultBean.getErrno())) {
							if (obtainVerifyCodeResultBean.getErrno().equals("0")) {
								if (obtainVerifyCodeResultBean.getData() != null) {
									if (obtainVerifyCodeResultBean.getData().getStatus() != null) {
										if ("1".equals(obtainVerifyCodeResultBean.getData().getStatus())) {
											// The message is built as prefix text, then the number
											// saved by requestVerifyCode, then suffix text. For
											// example, a prefix plus "13800000000" plus the suffix
											// gives one line.
											String sendYourPhone = getResources()
													.getString(
															SdkUtil.getResourceId(getApplicationContext(), "string",
																	"ag_send_your_phone")) + phone;
											String pleaseReceiveVerifyCode = getResources()
													.getString(
															SdkUtil.getResourceId(getApplicationContext(), "string",
																	"ag_please_receive_verifycode"));
											String messageString = sendYourPhone + pleaseReceiveVerifyCode;
											errorMessageView.setText(messageString);
											// The dialog text is switched to the black colour
											// because this is an information message, not an
											// error.
											errorMessageView.setTextColor(getResources().getColor(
													SdkUtil.getResourceId(getBaseContext(), "color",
															"ag_color_black_textview")));
											showDialog(errorView);
											// A new timer starts counting down from
											// SdkConfig.codeCountdownSeconds. The first tick runs after
											// 1000 ms and later ticks every 1000 ms, so a value of
											// 60 would end after about one minute.
											if (countdownTimer == null) {
												countdownTimer = new Timer();
												countdownSeconds = SdkConfig.codeCountdownSeconds;
											}
											countdownTimer.schedule(new RegisterPhoneTimerTask(this), 1000, 1000);
										}
									}
								}
							} else {
								if (obtainVerifyCodeResultBean.getErrmsg() != null
										&& !TextUtils.isEmpty(obtainVerifyCodeResultBean.getErrmsg())) {
									String errorMessage = obtainVerifyCodeResultBean.getErrmsg();
									errorMessageView.setText(errorMessage);
									showDialog(errorView);
								}
							}
						}
					}
				} else {
					// An empty response body gets a fixed busy message instead of being parsed.
					errorMessageView.setText("服务器忙");
					showDialog(errorView);
				}
				break;
			case ACTION_CHECKOUTPHONEVERIFYCODE:// 检查验证码调式返回界面
				Logger.logMessage("AGSdkLog", "手机注册检查验证码接口调式");
				// 打印结果
				Logger.logMessageWithTag("AGSdkLog", result.response, Logger.formatWithLine("AGRegisterPhoneActivity"));
				// The check result is parsed with the same bean type as the code request. Here
				// errno "0" needs data with status "1", and a missing bean or missing data shows
				// the no-data message.
				if (!TextUtils.isEmpty(result.response)) {
					ObtainVerifyCodeResultBean obtainVerifyCodeResultBean = ResponseParser
							.parseObtainVerifyCodeResult(result.response);
					if (obtainVerifyCodeResultBean != null) {
						if (obtainVerifyCodeResultBean.getErrno() != null
								&& obtainVerifyCodeResultBean.getErrno().equals("0")) {
							if (obtainVerifyCodeResultBean.getData() != null
									&& "1".equals(obtainVerifyCodeResultBean.getData().getStatus())) {
								// Both inputs are cleared before leaving, so the screen is empty
								// if the user returns to it.
								if (phoneEditText != null) {
									phoneEditText.setText("");
								}
								if (verifyCodeEditText != null) {
									verifyCodeEditText.setText("");
								}
								Intent intent = new Intent(getApplicationContext(),
										AGRegisterSetPasswordActivity.class);
								// The extras pair the phone saved when the code was requested with
								// the code read in submitRegister. The password screen is not
								// opened only when both values are empty.
								if (!TextUtils.isEmpty(phone) || !TextUtils.isEmpty(verifyCode)) {
									intent.putExtra("phone", phone);
									intent.putExtra("code", verifyCode);
									startActivity(intent);
								}
							} else {
								// 没有数据
								errorMessageView.setText("没有数据");
								showDialog(errorView);
							}
						} else {
							if (obtainVerifyCodeResultBean.getErrmsg() != null) {
								if (!TextUtils.isEmpty(obtainVerifyCodeResultBean.getErrmsg())) {
									String errorMessage = obtainVerifyCodeResultBean.getErrmsg();
									errorMessageView.setText(errorMessage);
									showDialog(errorView);
								}
							}
						}
					} else {
						// 没有数据
						errorMessageView.setText("没有数据");
						showDialog(errorView);
					}
				} else {
					errorMessageView.setText("服务器忙");
					showDialog(errorView);
				}
				break;
			default:
				break;
			}
		}
	}

	@Override
	protected void onDestroy() {
		// A running countdown stops with the screen.
		if (countdownTimer != null) {
			countdownTimer.cancel();
		}
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

	/** 重置获取验证码按钮状态 */
	public final void resetObtainButton() {
		// The timer must not be null when this is called. It is set to null after cancel because a
		// cancelled java.util.Timer cannot schedule again. The next successful code request then
		// makes a new Timer and reloads countdownSeconds from SdkConfig.
		countdownTimer.cancel();
		countdownTimer = null;
		obtainVerifyCodeButton.setText(getResources().getString(
				SdkUtil.getResourceId(getApplicationContext(), "string", "ag_find_password_obtain_verifycode")));
		obtainVerifyCodeButton.setClickable(true);
		// The phone field is made editable again and the clear icon is shown, ready for the next
		// code request.
		phoneEditText.setFocusable(true);
		phoneEditText.setFocusableInTouchMode(true);
		phoneImageView.setVisibility(View.VISIBLE);
	}
}
