/*
 * Final step of password recovery: this screen shows the phone number from the launching intent,
 * takes a new password and, after a delay, runs a reset task whose result comes back through
 * OnCallBack. The callback parses the server response and shows any error message in the inherited
 * error dialog. On success it stores the returned token, then closes either every activity in
 * ActivityStack or only this screen.
 */
package com.quatavo.sdk.activity;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.quatavo.sdk.bean.FindPasswordSetResultInfo;
import com.quatavo.sdk.core.SdkConfig;
import com.quatavo.sdk.core2.ActivityStack;
import com.quatavo.sdk.core2.Logger;
import com.quatavo.sdk.core2.ResponseParser;
import com.quatavo.sdk.core2.SdkUtil;
import com.quatavo.sdk.manager.ActionResult;
import com.quatavo.sdk.manager.AGCallBack;
import com.quatavo.sdk.manager.RequestAction;

public class AGFindPasswordSetActivity extends AGBasicActivity implements AGCallBack{
	private TextView phoneNumberText;
	private Button submitButton;
	
	EditText passwordEdit;
	ImageView clearPasswordView;
	
	String password;
	String phone;
	String verifyCode;
	
	
	@Override
	protected final void initContent() {
		applyOrientation();
		titleBarView=layoutInflater.inflate(SdkUtil.getResourceId(getApplicationContext(), "layout", "ag_find_password_set_new_password"), null);
		
		setContentView(titleBarView);
		
		initTitleBar();

		phoneNumberText=(TextView)findViewById(SdkUtil.getResourceId(getApplicationContext(), "id", "ag_tv_show_phone_number"));
		passwordEdit=(EditText)findViewById(SdkUtil.getResourceId(getApplicationContext(), "id", "ag_et_set_login_password"));
		submitButton=(Button)findViewById(SdkUtil.getResourceId(getApplicationContext(), "id", "ag_btn_sure"));
		clearPasswordView=(ImageView)findViewById(SdkUtil.getResourceId(getApplicationContext(), "id", "ag_clear_password"));
		
		showBackButton();
		showTitleLogo();
		hideCloseButton();
		hideTitleText();
		
		// The "phone" and "code" extras come from the earlier verification screen; the code is
		// kept for the reset request, and the phone is only displayed.
		Intent intent=getIntent();
		phone=intent.getStringExtra("phone");
		verifyCode=intent.getStringExtra("code");
		
		phoneNumberText.setText(phone);
		
		backButton.setOnClickListener(new FindPasswordSetFinishListener(this));
		submitButton.setOnClickListener(new FindPasswordSubmitListener(this));
		
		passwordEdit.setOnFocusChangeListener(new SetPasswordFocusListener(this));
		SdkUtil.addTextWatcher(passwordEdit, clearPasswordView);
		clearPasswordView.setOnClickListener(new SetPasswordClearListener(this));
		// Registering here lets ActivityStack.finishAll in the success path close this screen
		// along with the rest of the flow.
		ActivityStack.push(this);
		
	}

	@Override
	final void onPermissionsReady() {
		// The value is trimmed, so a password of only spaces counts as empty and is rejected
		// before any network check.
		password=passwordEdit.getText().toString().trim();
		
		if(TextUtils.isEmpty(password))
		{
			errorMessageView.setText(getString(SdkUtil.getResourceId(getApplicationContext(), "string", "ag_set_password_null")));
			showDialog(errorView);
			return;
			
		}
		
		// No progress indicator is shown when the network check fails, so nothing needs hiding on
		// this path.
		if(!checkNetwork())
		{
			return;
		}
		
		showProgress();
		
		  
		// The reset task starts 2000 ms after the progress indicator appears; OnCallBack hides it
		// again on every path.
		new Handler().postDelayed(new FindPasswordResetTask(this), 2000L);
		
	}

	@Override
	public void OnCallBack(RequestAction action, ActionResult resultModel) {

		hideProgress();
		
		// A code of -1 is treated as a timeout for any action, before the action is even checked.
		if(resultModel.code==-1)
		{
			errorMessageView.setText(SdkUtil.getResourceId(this.getApplicationContext(), "string", "ag_link_network_timeout"));
			showDialog(errorView);
			
			return;
		}
		
		switch(action)
		{
		case ACTION_RESETLOGINPASSWORD:
			
			Logger.logMessage("AGSdkLog", "设置新密码接口调式");

			Logger.logMessageWithTag("AGSdkLog",resultModel.response,Logger.formatWithLine("AGFindPasswordSetActivity"));
			
			if(TextUtils.isEmpty(resultModel.response))
			{
				errorMessageView.setText("服务器忙");
				showDialog(errorView);
				return;
			}
			
			FindPasswordSetResultInfo findPasswordSetResult=ResponseParser.parseFindPasswordSetResult(resultModel.response);
			// A missing or empty errno ends handling silently, with no dialog.
			if(findPasswordSetResult==null||findPasswordSetResult.getErrno()==null||TextUtils.isEmpty(findPasswordSetResult.getErrno()))
			{
				break;
			}
			
			// Any errno other than "0" is an error, but a dialog appears only when errmsg is
			// non-empty.
			if(!findPasswordSetResult.getErrno().equals("0"))
			{
				if(findPasswordSetResult.getErrmsg()!=null&&!TextUtils.isEmpty(findPasswordSetResult.getErrmsg()))
				{
					Logger.logMessage("AGSdkLog", "找回密码设置新密码错误返回码="+findPasswordSetResult.getErrno());
					
					errorMessageView.setText(findPasswordSetResult.getErrmsg());
					showDialog(errorView);
					
					break;
				}
				
				break;
			}
			
			// Even with errno "0", the reset only counts as done when data.status is exactly "1".
			if(findPasswordSetResult.getData()==null||findPasswordSetResult.getData().getStatus()==null||!findPasswordSetResult.getData().getStatus().equals("1"))
			{
				break;
			}
			
			Toast.makeText(getApplicationContext(), "密码重置成功", Toast.LENGTH_SHORT).show();
			
			// The token is kept in the shared SdkConfig so later screens can use the refreshed
			// login.
			SdkConfig.token=findPasswordSetResult.getData().getPassport().getToken();
			
			// The flag is cleared and returnToCenter is set before finishAll, so the next screen
			// can tell the flow started from the center.
			if(SdkConfig.findPasswordFromCenter)
			{
				SdkConfig.findPasswordFromCenter=false;
				SdkConfig.returnToCenter=true;
				
				ActivityStack.finishAll();
			}
			else 
			{
				finish();
				
			}

			break;
		}
		
		
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

}
