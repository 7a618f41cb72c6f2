/*
 * Turns the personal-centre password field's text black when it gains focus. Losing focus leaves
 * the colour as it is.
 */
package com.quatavo.sdk.activity;

import android.view.View;
import android.view.View.OnFocusChangeListener;

import com.quatavo.sdk.core2.SdkUtil;

final class PersonalCenterPasswordFocusListener implements OnFocusChangeListener{
	private AGPersonalCenterActivity activity;
	PersonalCenterPasswordFocusListener(AGPersonalCenterActivity agPersonalCenterActivity) {
		this.activity = agPersonalCenterActivity;
	}
	
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if(hasFocus){
			activity.passwordEditText.setTextColor(activity.getResources().getColor(
					SdkUtil.getResourceId(activity.getBaseContext(), "color", "ag_color_black_textview")));
		}
	}


	
}
