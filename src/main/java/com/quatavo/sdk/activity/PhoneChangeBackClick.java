/*
 * Back button handler for the phone change screen; a click finishes that activity.
 */
package com.quatavo.sdk.activity;

import android.view.View;
import android.view.View.OnClickListener;

final class PhoneChangeBackClick implements OnClickListener{
	private AGPersonalCenterPhoneChangeActivity activity;
	
	PhoneChangeBackClick(AGPersonalCenterPhoneChangeActivity agPersonalCenterPhoneChangeActivity) {
		this.activity = agPersonalCenterPhoneChangeActivity;
	}

	@Override
	public void onClick(View v) {
		this.activity.finish();

	}

}
