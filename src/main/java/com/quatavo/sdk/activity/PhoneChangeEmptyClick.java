package com.quatavo.sdk.activity;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Consumes clicks without action; the constructor argument is ignored.
 */
final class PhoneChangeEmptyClick implements OnClickListener{
	
	PhoneChangeEmptyClick(AGPersonalCenterPhoneChangeActivity agPersonalCenterPhoneChangeActivity) {
	}
	@Override
	public void onClick(View v) {
		//拦截点击，不做处理
	}

}
