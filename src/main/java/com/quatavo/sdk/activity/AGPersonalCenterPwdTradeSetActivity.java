/*
 * Sets a new trade password from a phone number and code passed in as the "phone" and "code"
 * intent extras, together with the password the user types. initContent inflates the layout, reads
 * the extras and sets up the title bar. It also wires the password field, its clear icon and the
 * confirm button to listener objects that receive this activity. onPermissionsReady sends all
 * three values to ApiClient.resetPayPassword. OnCallBack logs the raw response, restores the UI
 * and shows a toast or the error dialog, and it schedules PwdTradeModifyResultRunnable one second
 * after a success.
 */
package com.quatavo.sdk.activity;

import android.content.Intent;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.quatavo.sdk.bean.PCPwdChangeResultInfo;
import com.quatavo.sdk.core2.Logger;
import com.quatavo.sdk.core2.ResponseParser;
import com.quatavo.sdk.core2.SdkUtil;
import com.quatavo.sdk.manager.ActionResult;
import com.quatavo.sdk.manager.AGCallBack;
import com.quatavo.sdk.manager.ApiClient;
import com.quatavo.sdk.manager.RequestAction;

public class AGPersonalCenterPwdTradeSetActivity extends AGBasicActivity
		implements AGCallBack {
	private TextView tipText;
	EditText passwordInput;
	Button confirmButton;
	ImageView clearButton;
	/**
	 * These start empty and are overwritten in initContent by the intent extras. getStringExtra
	 * gives null when an extra is absent.
	 */
	private String phoneNumber = "";
	private String verifyCode = "";

	@Override
	protected final void initContent() {
		applyOrientation();
		int layoutId = SdkUtil.getResourceId(getBaseContext(),
				"layout",
				"ag_find_password_set_new_password");
		this.titleBarView = this.layoutInflater.inflate(layoutId, null);
		setContentView(this.titleBarView);
		Intent intent = getIntent();
		this.phoneNumber = intent.getStringExtra("phone");
		this.verifyCode = intent.getStringExtra("code");
		initTitleBar();

		this.tipText = ((TextView) findViewById(SdkUtil
				.getResourceId(getApplicationContext(),
						"id", "ag_tv_show_phone_number")));

		this.passwordInput = ((EditText) findViewById(SdkUtil
				.getResourceId(getApplicationContext(),
						"id", "ag_et_set_login_password")));

		this.confirmButton = ((Button) findViewById(SdkUtil
				.getResourceId(getApplicationContext(),
						"id", "ag_btn_sure")));

		this.clearButton = ((ImageView) findViewById(SdkUtil
				.getResourceId(getApplicationContext(),
						"id", "ag_clear_password")));

		// The layout's ids name a login password, but the text and hint set here turn it into the
		// trade-password form.
		this.tipText.setText("请设置交易密码");
		this.passwordInput.setHint("请输入5-12位交易密码");
		this.backButton.setOnClickListener(new PwdTradeSetBackListener(
				AGPersonalCenterPwdTradeSetActivity.this));
		this.confirmButton.setOnClickListener(new PwdTradeSetSubmitListener(
				AGPersonalCenterPwdTradeSetActivity.this));
		this.passwordInput
				.setOnFocusChangeListener(new PwdTradeSetFocusListener(
						AGPersonalCenterPwdTradeSetActivity.this));
		// Pairs the input with its clear icon.
		SdkUtil.addTextWatcher(this.passwordInput, this.clearButton);
		this.clearButton
				.setOnClickListener(new PwdTradeSetClearListener(
						AGPersonalCenterPwdTradeSetActivity.this));
		// The title bar shows the back button and logo, but not the close button or the title
		// text.
		showBackButton();
		showTitleLogo();
		hideCloseButton();
		hideTitleText();
	}

	@Override
	final void onPermissionsReady() {
		// The spinner is shown only when it is not already visible.
		if (this.progressBar != null && !this.progressBar.isShowing())
			this.progressBar.show();
		// Blank phone or code values are replaced by empty strings before they are sent.
		if (SdkUtil.isBlank(this.phoneNumber))
			this.phoneNumber = "";
		if (SdkUtil.isBlank(this.verifyCode))
			this.verifyCode = "";
		// The password is trimmed. This activity is the callback, so the response arrives in
		// OnCallBack.
		ApiClient.resetPayPassword(this.phoneNumber,
				this.verifyCode, this.passwordInput.getText().toString().trim(),
				AGPersonalCenterPwdTradeSetActivity.this);
	}

	@Override
	public void OnCallBack(RequestAction action, ActionResult actionResult) {
		// The raw response is logged before anything else is checked.
		Logger.logMessage("AGSdkLog", "个人中心设置交易密码接口");
		Logger.logMessageWithTag("AGSdkLog", actionResult.response,
				Logger.formatWithLine("AGPersonalCenterPwdTradeSetActivity"));
		// The confirm button is made clickable again whatever the result, so the user can retry.
		this.confirmButton.setClickable(true);
		if (this.progressBar != null && this.progressBar.isShowing())
			this.progressBar.hide();
		// A code of -1 is shown as a network timeout, whatever the action.
		if (actionResult.code == -1) {
			hideProgress();
			this.errorMessageView.setText("网络链接超时");
			showDialog(this.errorView);
			return;
		}
		switch (action) {
		// Only this action is handled. The response goes through the same parser as the change
		// screen, with errno "0" meaning success.
		case ACTION_PC_PM_MODIFY_PAY_PWD:
			if (actionResult == null
					|| SdkUtil.isBlank(actionResult.response)) {
				this.errorMessageView.setText("服务器忙");
				showDialog(this.errorView);
				return;
			}
			Logger.logMessage("AGSdkLog", actionResult.response);
			PCPwdChangeResultInfo setLogin =
					ResponseParser.parsePCPwdChangeResult(actionResult.response);
			if (setLogin != null) {
				if ("0".equals(setLogin.getErrno())) {
					Toast.makeText(getBaseContext(), "操作成功", Toast.LENGTH_LONG)
							.show();
					// The one-second delay lets the toast show before PwdTradeModifyResultRunnable
					// runs on this thread's Looper.
					new Handler().postDelayed(
							new PwdTradeModifyResultRunnable(
									AGPersonalCenterPwdTradeSetActivity.this),
							1000L);
				} else {
					this.errorMessageView.setText(setLogin.getErrmsg());
					showDialog(this.errorView);
				}
			} else {
				this.errorMessageView.setText("没有数据");
				showDialog(this.errorView);
			}
		default:
			break;
		}
	}
}
