/*
 * Submit button on the phone change screen. It checks the activity's existing phoneNumber field
 * and does not read any input view itself.
 */
package com.quatavo.sdk.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;

import com.quatavo.sdk.core2.SdkUtil;

final class PhoneChangeSubmitClick implements OnClickListener{
	private AGPersonalCenterPhoneChangeActivity activity;
	
	PhoneChangeSubmitClick(AGPersonalCenterPhoneChangeActivity agPersonalCenterPhoneChangeActivity) {
		this.activity = agPersonalCenterPhoneChangeActivity;
	}

	@Override
	public void onClick(View v) {
		// Empty or null phoneNumber shows the ag_phone_null message, and a value failing
		// isPhoneNumber shows a fixed message; both use the error dialog.
		if(TextUtils.isEmpty(this.activity.phoneNumber)){
			this.activity.errorMessageView.setText(this.activity.getString(SdkUtil.getResourceId(this.activity.getApplicationContext(), "string", "ag_phone_null")));
			this.activity.showDialog(this.activity.errorView);
			return;
		}
		if(!SdkUtil.isPhoneNumber(this.activity.phoneNumber)){
	        this.activity.errorMessageView.setText("请输入正确的手机号");
			this.activity.showDialog(this.activity.errorView);
	        return;
	    }
	    // The same submitVerifyCode method also receives the code in PhoneChangeCodeSubmitClick,
	    // so it gets either value depending on the caller.
	    this.activity.submitVerifyCode(this.activity.phoneNumber);
	}

}
