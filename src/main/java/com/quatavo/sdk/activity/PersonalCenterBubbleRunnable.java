/*
 * Asks the manager to show the bubble again. The cast fails if appContext is not an Activity.
 */
package com.quatavo.sdk.activity;

import android.app.Activity;

import com.quatavo.sdk.core.SdkConfig;
import com.quatavo.sdk.manager.AnGuoManager;

final class PersonalCenterBubbleRunnable implements Runnable{
	@Override
	public void run() {
		AnGuoManager.Instance().isShowBobble((Activity) SdkConfig.appContext, true);
	}

}
