/*
 * On its own thread, sets SdkConfig.sendNextInline and asks ApiClient for the float config with a
 * BubbleCallback.
 */
package com.quatavo.sdk.core2;

import com.quatavo.sdk.core.SdkConfig;
import com.quatavo.sdk.manager.ApiClient;

final class FloatConfigThread extends Thread{
	@Override
	public final void run() {
		SdkConfig.sendNextInline = true;
		ApiClient.getFloatConfig(new BubbleCallback());
	}
}
