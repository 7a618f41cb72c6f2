/*
 * Reports a failed file check through SdkConfig.initCallBack.onSuccess, if a callback is
 * registered, then finishes the given activity; unlike ApkRetryFinishTask it dismisses no dialog.
 */
package com.quatavo.sdk.activity;

import com.quatavo.sdk.core.SdkConfig;

final class ApkVerifyFailedTask implements Runnable {

	private AGInitAndUpdateActivity activity;

	ApkVerifyFailedTask(AGInitAndUpdateActivity agInitAndUpdateActivity) {
		activity = agInitAndUpdateActivity;
	}

	public void run() {
		if (SdkConfig.initCallBack != null) {
			SdkConfig.initCallBack.onSuccess("文件校验失败");
		}
		activity.finish();
	}
}
