package com.quatavo.sdk.activity;

import com.quatavo.sdk.core.SdkConfig;
import com.quatavo.sdk.manager.ApiClient;
import com.quatavo.sdk.manager.RequestAction;

final class PersonalCenterLoginRunnable implements Runnable{

	private AGPersonalCenterActivity activity;
	
	PersonalCenterLoginRunnable(AGPersonalCenterActivity agPersonalCenterActivity) {
		this.activity = agPersonalCenterActivity;
	}

	@Override
	public void run() {
		// Sends the trimmed password text with loginName as an ACTION_LOGIN request, passing the
		// activity along.
		ApiClient.login(SdkConfig.loginName, activity.passwordEditText.getText().toString().trim(), RequestAction.ACTION_LOGIN, this.activity);
	}

}
