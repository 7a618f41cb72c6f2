/*
 * Shows a screen where the user changes their login password. initContent inflates the layout,
 * finds its views by resource name, attaches the listeners, and pushes the activity onto
 * ActivityStack. onPermissionsReady shows progress and sends the trimmed current and new passwords
 * to ApiClient, with this activity as the callback. OnCallBack then re-enables the submit button
 * and hides progress. On success it stores the returned passport token in SdkConfig.token and
 * schedules a save-and-finish one second later; each failure path shows a message in the shared
 * error dialog.
 */
package com.quatavo.sdk.activity;

import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.quatavo.sdk.bean.PCPwdChangeResultInfo;
import com.quatavo.sdk.core.SdkConfig;
import com.quatavo.sdk.core2.ActivityStack;
import com.quatavo.sdk.core2.ResponseParser;
import com.quatavo.sdk.core2.SdkUtil;
import com.quatavo.sdk.manager.AGCallBack;
import com.quatavo.sdk.manager.ActionResult;
import com.quatavo.sdk.manager.ApiClient;
import com.quatavo.sdk.manager.RequestAction;

public class AGPersonalCenterPwdLoginChangeActivity extends AGBasicActivity implements AGCallBack {

	// 原有密码编辑框
	EditText nowPwdEdit;
	// 新密码编辑框
	EditText newPwdEdit;
	// 确认修改密码按钮
	Button modifyButton;
	// 忘记密码按钮
	private TextView forgetPwdText;

	// 清空输入框按钮
	ImageView nowPwdCloseIcon;
	ImageView newPwdCloseIcon;
	
	@Override
	protected final void initContent() {
		applyOrientation();
		// 加载视图
		titleBarView = layoutInflater
				.inflate(
						SdkUtil.getResourceId(getBaseContext(), "layout",
								"ag_personal_center_pwd_login_trade_change"),
						null);
		setContentView(titleBarView);

		// Views are found by resource name at runtime, so every id must exist in the inflated
		// layout; a missing id gives null, and the listener setup below fails on it.
		closeButton = (ImageView) titleBarView.findViewById(SdkUtil.getResourceId(
				getBaseContext(), "id", "ag_title_close"));
		backButton = (ImageView) titleBarView.findViewById(SdkUtil.getResourceId(
				getBaseContext(), "id", "ag_title_goback"));
		titleText = (TextView) titleBarView.findViewById(SdkUtil.getResourceId(
				getBaseContext(), "id", "ag_title_tv"));
		versionText = (TextView) titleBarView.findViewById(SdkUtil.getResourceId(
				getBaseContext(), "id", "ag_title_tv_version"));
		forgetPwdText = (TextView) titleBarView.findViewById(SdkUtil
				.getResourceId(getBaseContext(), "id", "ag_tv_forget_pwd"));
		modifyButton = (Button) titleBarView.findViewById(SdkUtil.getResourceId(
				getBaseContext(), "id", "ag_btn_modify"));
		newPwdEdit = (EditText) titleBarView.findViewById(SdkUtil
				.getResourceId(getBaseContext(), "id", "ag_et_new_pwd"));
		nowPwdEdit = (EditText) titleBarView.findViewById(SdkUtil
				.getResourceId(getBaseContext(), "id", "ag_et_now_pwd"));

		// The 5-20 character range is only hint text here; nothing in this method enforces it.
		nowPwdEdit.setHint("请输入原有登录密码（5-20位）");
		newPwdEdit.setHint("请输入新的登录密码（5-20位）");
		
		nowPwdCloseIcon= (ImageView) titleBarView.findViewById(SdkUtil.getResourceId(
				getApplicationContext(), "id", "ag_close_local"));
        newPwdCloseIcon= (ImageView) titleBarView.findViewById(SdkUtil.getResourceId(
        		getApplicationContext(), "id", "ag_close_new"));

		// 设置返回按钮点击事件
		backButton.setOnClickListener(new PwdLoginChangeBackListener(
				AGPersonalCenterPwdLoginChangeActivity.this));

		// 忘记密码点击事件
		forgetPwdText.setOnClickListener(new PwdLoginChangeBindListener(
				AGPersonalCenterPwdLoginChangeActivity.this));

		// 提交修改按钮事件
		modifyButton.setOnClickListener(new PwdLoginChangeSubmitListener(
				AGPersonalCenterPwdLoginChangeActivity.this));

        // 原有密码输入框事件
        nowPwdEdit
				.setOnFocusChangeListener(new PwdLoginChangeFocusListener(
						AGPersonalCenterPwdLoginChangeActivity.this));

        // 新密码输入框事件
        newPwdEdit
				.setOnFocusChangeListener(new PwdLoginChangeFocusListener2(
						AGPersonalCenterPwdLoginChangeActivity.this));
        
        SdkUtil.addTextWatcher(nowPwdEdit,nowPwdCloseIcon);
        SdkUtil.addTextWatcher(newPwdEdit,newPwdCloseIcon);
        // 清空输入框按钮事件
        nowPwdCloseIcon.setOnClickListener(new PwdLoginChangeClearInputListener(this));
        newPwdCloseIcon.setOnClickListener(new PwdLoginChangeClearAccountListener(this));

		hideCloseButton();
		setTitleText(getResources().getString(
				SdkUtil.getResourceId(getBaseContext(), "string",
						"ag_pc_pwd_manager_tv20")));
		
		// The activity is pushed only after its views and listeners are ready.
		ActivityStack.push(this);
	}

	@Override
	final void onPermissionsReady() {
		// 开启等待提示框
		showProgress();
		// Both fields are trimmed, so leading and trailing spaces are never sent; the reply
		// arrives in OnCallBack because this activity is passed as the callback.
		ApiClient.modifyLoginPassword(
				nowPwdEdit.getText().toString().trim(), newPwdEdit.getText()
						.toString().trim(), this);
		
	}

	@Override
	public void OnCallBack(RequestAction action, ActionResult result) {

		// The button is made clickable on every reply, whatever the outcome, so the user can
		// submit again after an error.
		if (!modifyButton.isClickable()) {
			modifyButton.setClickable(true);
		}
		// Progress is hidden before any branch, so each outcome below leaves no spinner showing.
		hideProgress();

		// 判断连接的状态 -1为连接超时
		if (result.code == -1) {
			// 关闭等待提示框
			hideProgress();
			// A code of -1 returns before the switch, so a timed-out request never reaches the
			// response parsing.
			errorMessageView.setText("网络链接超时");
			showDialog(errorView);
			return;
		}
		// Only the password-change action is handled; any other action does nothing beyond the
		// button and progress reset above.
		switch (action) {

		case ACTION_PC_PM_MODIFY_LOGIN_PWD:
			// 判断返回是否有结果
			if (result != null && !SdkUtil.isBlank(result.response)) {
				PCPwdChangeResultInfo pcPwdChangeResultInfo = ResponseParser
						.parsePCPwdChangeResult(result.response);
				if (pcPwdChangeResultInfo != null) {
					// Success is the string errno "0"; any other value shows the server's errmsg
					// in the dialog.
					if ("0".equals(pcPwdChangeResultInfo.getErrno())) {
						if (pcPwdChangeResultInfo.getData() != null) {
							if (pcPwdChangeResultInfo.getData().getPassport() != null) {
								// The passport token is read into subUserGuid and used both for
								// SdkConfig.token and for the delayed save.
								String subUserGuid = pcPwdChangeResultInfo.getData().getPassport()
										.getToken();
								
								// The passport token replaces SdkConfig.token at once, so
								// anything reading it in the meantime already sees the new value
								// before the delayed save runs.
								SdkConfig.token = subUserGuid;
								Toast.makeText(getBaseContext(), "密码修改成功", Toast.LENGTH_LONG).show();
								// The save and finish run 1000 ms later, while the success toast
								// is still on screen.
								new Handler().postDelayed(
										new SaveValueAndFinishRunnable(this, subUserGuid),
										1000);
							} else {
								// A missing passport shows the same no-data message as a missing
								// data block or an unparsable reply.
								errorMessageView.setText("没有数据");
								showDialog(errorView);
								return;
							}
						} else {
							errorMessageView.setText("没有数据");
							showDialog(errorView);
							return;
						}

							
					} else {
						errorMessageView.setText(pcPwdChangeResultInfo
								.getErrmsg());
						showDialog(errorView);
						return;
					}
				} else {
					errorMessageView.setText("没有数据");
					showDialog(errorView);
					return;
				}

			} else {
				// A blank response body is reported as the busy-server message rather than as no
				// data.
				errorMessageView.setText("服务器忙");
				showDialog(errorView);
				return;
			}
			break;

		}
	}
	
}
