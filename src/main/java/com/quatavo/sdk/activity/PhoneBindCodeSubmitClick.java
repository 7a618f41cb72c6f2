/*
 * Submits the verification code on the phone binding screen. The trimmed code is stored in
 * pendingPhone and logged with its value masked. An empty code shows the ag_code_null message in
 * the error dialog. Otherwise the code is passed to verifyAndSubmit. Nothing happens if
 * verifyCodeInput is null.
 */
package com.quatavo.sdk.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;

import com.quatavo.sdk.core2.Logger;
import com.quatavo.sdk.core2.SdkUtil;

final class PhoneBindCodeSubmitClick implements OnClickListener{
	private AGPersonalCenterPhoneBindActivity activity;

	PhoneBindCodeSubmitClick(AGPersonalCenterPhoneBindActivity agPersonalCenterPhoneBindActivity) {
		this.activity = agPersonalCenterPhoneBindActivity;
	}

	@Override
	public void onClick(View v) {
		if(this.activity.verifyCodeInput != null){
			this.activity.pendingPhone = this.activity.verifyCodeInput.getText().toString().trim();
			Logger.logMessage("AGSdkLog","密码绑定手机code=***");
			if(TextUtils.isEmpty(this.activity.pendingPhone)){
				this.activity.errorMessageView.setText(this.activity.getString(SdkUtil.getResourceId(this.activity.getApplicationContext(), "string", "ag_code_null")));
				this.activity.showDialog(this.activity.errorView);
				return;
			}
			this.activity.verifyAndSubmit(this.activity.pendingPhone);
		}
	}

}
