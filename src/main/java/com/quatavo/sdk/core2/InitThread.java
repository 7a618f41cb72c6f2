package com.quatavo.sdk.core2;

import com.quatavo.sdk.core.SdkConfig;
import com.quatavo.sdk.manager.ApiClient;

final class InitThread extends Thread{
	InitThread(DelayedNetworkCheck check) {
	}

	@Override
	public final void run() {
		SdkConfig.sendNextInline = true;
		ApiClient.getInstance().getFloatConfig(new BubbleCallback());
	}
}
