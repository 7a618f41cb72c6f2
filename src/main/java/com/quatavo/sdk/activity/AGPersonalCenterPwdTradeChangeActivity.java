/*
 * Changes the trade password: the user types the current and new password, and onPermissionsReady
 * sends both, trimmed, to ApiClient.modifyPayPassword with this activity as the callback.
 * initContent inflates the layout, finds its views by resource name through SdkUtil and wires
 * listener objects that each receive this activity. OnCallBack then hides the spinner, makes the
 * confirm button clickable again and reports the outcome through a toast or the shared error
 * dialog. After a success, ChangeFinishRunnable runs one second later.
 */
package com.quatavo.sdk.activity;

import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.quatavo.sdk.bean.PCPwdChangeResultInfo;
import com.quatavo.sdk.core2.ResponseParser;
import com.quatavo.sdk.core2.SdkUtil;
import com.quatavo.sdk.manager.ActionResult;
import com.quatavo.sdk.manager.AGCallBack;
import com.quatavo.sdk.manager.ApiClient;
import com.quatavo.sdk.manager.RequestAction;

public class AGPersonalCenterPwdTradeChangeActivity extends AGBasicActivity implements AGCallBack {

	EditText nowPwdInput;
	EditText newPwdInput;
	Button confirmButton;
	private TextView forgetPwdLink;
	ImageView clearNowButton;
	ImageView clearNewButton;

	@Override
	protected final void initContent() {
		applyOrientation();
		int layoutId = SdkUtil.getResourceId(getBaseContext(),
				"layout", "ag_personal_center_pwd_login_trade_change");
		// The inflated root is kept in titleBarView and every lookup below goes through it, so the
		// lookups only work after this inflate.
		this.titleBarView = this.layoutInflater.inflate(layoutId, null);
		setContentView(this.titleBarView);

		this.closeButton = (ImageView) this.titleBarView
				.findViewById(SdkUtil.getResourceId(getBaseContext(),
						"id", "ag_title_close"));
		this.backButton = (ImageView) this.titleBarView
				.findViewById(SdkUtil.getResourceId(getBaseContext(),
						"id", "ag_title_goback"));
		this.titleText = (TextView) this.titleBarView
				.findViewById(SdkUtil.getResourceId(getBaseContext(),
						"id", "ag_title_tv"));
		this.versionText = (TextView) this.titleBarView
				.findViewById(SdkUtil.getResourceId(getBaseContext(),
						"id", "ag_title_tv_version"));
		this.forgetPwdLink = (TextView) this.titleBarView
				.findViewById(SdkUtil.getResourceId(getBaseContext(),
						"id", "ag_tv_forget_pwd"));
		this.confirmButton = (Button) this.titleBarView
				.findViewById(SdkUtil.getResourceId(getBaseContext(),
						"id", "ag_btn_modify"));
		this.newPwdInput = (EditText) this.titleBarView
				.findViewById(SdkUtil.getResourceId(getBaseContext(),
						"id", "ag_et_new_pwd"));
		this.nowPwdInput = (EditText) this.titleBarView
				.findViewById(SdkUtil.getResourceId(getBaseContext(),
						"id", "ag_et_now_pwd"));

		// The hints are set in code and tell the user the 5 to 12 character length.
		this.nowPwdInput.setHint("请输入原有交易密码（5-12位）");
		this.newPwdInput.setHint("请输入新的交易密码（5-12位）");

		this.clearNowButton = (ImageView) this.titleBarView.findViewById(SdkUtil
				.getResourceId(getApplicationContext(), "id",
						"ag_close_local"));

		this.clearNewButton = (ImageView) this.titleBarView.findViewById(SdkUtil
				.getResourceId(getApplicationContext(), "id",
						"ag_close_new"));
		this.backButton.setOnClickListener(new PwdTradeChangeBackListener(this));
		this.forgetPwdLink.setOnClickListener(new PwdTradeChangeNextListener(this));
		this.confirmButton.setOnClickListener(new PwdTradeChangeSubmitListener(this));
		this.nowPwdInput.setOnFocusChangeListener(new PwdTradeChangeOldFocusListener(this));
		this.newPwdInput.setOnFocusChangeListener(new PwdTradeChangeNewFocusListener(this));
		// Pairs each input with the clear icon beside it.
		SdkUtil.addTextWatcher(this.nowPwdInput, this.clearNowButton);
		SdkUtil.addTextWatcher(this.newPwdInput, this.clearNewButton);
		this.clearNowButton.setOnClickListener(new PwdTradeChangeOldClearListener(this));
		this.clearNewButton.setOnClickListener(new PwdTradeChangeNewClearListener(this));

		// The close button is hidden and the title text comes from the ag_pc_pwd_manager_tv200
		// string resource.
		hideCloseButton();
		String title = getResources().getString(
				SdkUtil.getResourceId(getBaseContext(),
						"string", "ag_pc_pwd_manager_tv200"));
		setTitleText(title);
	}

	@Override
	final void onPermissionsReady() {
		// The spinner is shown only when it is not already visible, so a repeated submit does not
		// call show twice.
		if (this.progressBar != null && !this.progressBar.isShowing())
			this.progressBar.show();
		// Because this activity is the callback, the server's answer arrives in OnCallBack.
		ApiClient.modifyPayPassword(
				this.nowPwdInput.getText().toString().trim(), this.newPwdInput
						.getText().toString().trim(),
				AGPersonalCenterPwdTradeChangeActivity.this);
	}

	@Override
	public void OnCallBack(RequestAction action, ActionResult actionResult) {
		// The submit state is undone first, whatever the outcome, so the user can try again after
		// an error.
		if (this.progressBar != null && this.progressBar.isShowing())
			this.progressBar.hide();
		if (!this.confirmButton.isClickable())
			this.confirmButton.setClickable(true);
		// A code of -1 is treated as a network timeout before the action is looked at, whatever
		// the action type.
		if (actionResult.code == -1) {
			hideProgress();
			this.errorMessageView.setText("网络链接超时");
			showDialog(this.errorView);
			return;
		}
		switch (action) {
		case ACTION_PC_PM_MODIFY_PAY_PWD:
			// A blank response body is reported as server busy without being parsed.
			if (actionResult == null || SdkUtil.isBlank(actionResult.response)) {
				this.errorMessageView.setText("服务器忙");
				showDialog(this.errorView);
				return;
			}
			PCPwdChangeResultInfo pcLoginInfo = ResponseParser.parsePCPwdChangeResult(actionResult.response);
			if (pcLoginInfo != null) {
				// Comparing from the literal sends a null errno to the error branch instead of
				// throwing. Any value other than "0" shows the server's errmsg.
				if ("0".equals(pcLoginInfo.getErrno())) {
					Toast.makeText(getBaseContext(), "密码修改成功", Toast.LENGTH_LONG).show();
					// The no-argument Handler binds to the current thread's Looper, so this
					// callback must run on a thread that has one. The one-second delay lets the
					// toast appear before ChangeFinishRunnable runs.
					new Handler().postDelayed(new ChangeFinishRunnable(this),
                            1000L);

				} else {
					this.errorMessageView.setText(pcLoginInfo.getErrmsg());
					showDialog(this.errorView);
				}
			} else {
				this.errorMessageView.setText("没有数据");
				showDialog(this.errorView);
			}
			break;
		// Other actions are ignored.
		default:
			break;
		}
	}
}
