/*
 * Back button handler for the phone binding screen; a click finishes that activity.
 */
package com.quatavo.sdk.activity;

import android.view.View;
import android.view.View.OnClickListener;

final class PhoneBindBackClick implements OnClickListener {
	private AGPersonalCenterPhoneBindActivity activity;
	
	PhoneBindBackClick(AGPersonalCenterPhoneBindActivity agPersonalCenterPhoneBindActivity) {
		this.activity = agPersonalCenterPhoneBindActivity;
	}

	@Override
	public void onClick(View v) {
		this.activity.finish();

	}

}
