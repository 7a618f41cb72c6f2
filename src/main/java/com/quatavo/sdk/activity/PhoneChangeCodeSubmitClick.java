/*
 * Verification-code step of the phone change screen. The trimmed code is stored in oldCode. An
 * empty code shows the ag_code_null message in the error dialog. Otherwise the code goes to
 * submitVerifyCode. Nothing happens when verifyCodeInput is null.
 */
package com.quatavo.sdk.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;

import com.quatavo.sdk.core2.SdkUtil;

final class PhoneChangeCodeSubmitClick implements OnClickListener{
	private AGPersonalCenterPhoneChangeActivity activity;
	
	PhoneChangeCodeSubmitClick(AGPersonalCenterPhoneChangeActivity agPersonalCenterPhoneChangeActivity) {
		this.activity = agPersonalCenterPhoneChangeActivity;
	}

	@Override
	public void onClick(View v) {
		if(null!=this.activity.verifyCodeInput){
			this.activity.oldCode = this.activity.verifyCodeInput.getText().toString().trim();
			if(TextUtils.isEmpty(this.activity.oldCode)){
				this.activity.errorMessageView.setText(this.activity.getString(SdkUtil.getResourceId(this.activity.getApplicationContext(), "string", "ag_code_null")));
				this.activity.showDialog(this.activity.errorView);
				return;
			}
			this.activity.submitVerifyCode(this.activity.oldCode);
		}
	}

}
