package com.quatavo.sdk.activity;

import com.quatavo.sdk.core.SdkConfig;
import com.quatavo.sdk.manager.ApiClient;

final class PersonalCenterSyncThread extends Thread{
	private AGPersonalCenterActivity activity;
	
	PersonalCenterSyncThread(AGPersonalCenterActivity agPersonalCenterActivity) {
		this.activity = agPersonalCenterActivity;
	}

	@Override
	public void run() {
		// Runs off the UI thread; sendNextInline is set before getFloatConfig starts.
		SdkConfig.sendNextInline = true;
		ApiClient.getFloatConfig(this.activity);
	}

}
