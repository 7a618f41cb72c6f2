package com.quatavo.sdk.activity;

import android.view.View;
import android.view.View.OnFocusChangeListener;

import com.quatavo.sdk.core2.SdkUtil;

/**
 * Turns the phone change code field black when it gains focus. Losing focus changes nothing.
 */
final class PhoneChangeFocusListener implements OnFocusChangeListener{
	private AGPersonalCenterPhoneChangeActivity activity;
	PhoneChangeFocusListener(AGPersonalCenterPhoneChangeActivity agPersonalCenterPhoneChangeActivity) {
		this.activity = agPersonalCenterPhoneChangeActivity;
	}
	
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if(hasFocus){
			this.activity.verifyCodeInput.setTextColor(this.activity.getResources().getColor(
					SdkUtil.getResourceId(this.activity.getBaseContext(), "color", "ag_color_black_textview")));
		}
	}


	
}
