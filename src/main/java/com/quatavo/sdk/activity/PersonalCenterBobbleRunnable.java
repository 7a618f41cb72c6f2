/*
 * Tells the manager to show the bubble, using SdkConfig.appContext cast to Activity.
 */
package com.quatavo.sdk.activity;

import android.app.Activity;

import com.quatavo.sdk.core.SdkConfig;
import com.quatavo.sdk.manager.AnGuoManager;

final class PersonalCenterBobbleRunnable implements Runnable{
	public void run() {
		AnGuoManager.Instance().isShowBobble((Activity) SdkConfig.appContext, true);
	}
}
