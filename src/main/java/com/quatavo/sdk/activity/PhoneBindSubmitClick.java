/*
 * First step of phone binding: reads and trims the phone input into phoneNumber. An empty value
 * shows the ag_phone_null message and a value failing isPhoneNumber shows a fixed message, both in
 * the error dialog. Only a valid number goes to verifyAndSubmit. A null input view makes the click
 * do nothing.
 */
package com.quatavo.sdk.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;

import com.quatavo.sdk.core2.SdkUtil;

final class PhoneBindSubmitClick implements OnClickListener {
	private AGPersonalCenterPhoneBindActivity activity;
	
	PhoneBindSubmitClick(AGPersonalCenterPhoneBindActivity agPersonalCenterPhoneBindActivity) {
		this.activity = agPersonalCenterPhoneBindActivity;
	}

	@Override
	public void onClick(View v) {
		if(this.activity.phoneInput != null){
			this.activity.phoneNumber = this.activity.phoneInput.getText().toString().trim();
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
			this.activity.verifyAndSubmit(this.activity.phoneNumber);
		}
	}

}
