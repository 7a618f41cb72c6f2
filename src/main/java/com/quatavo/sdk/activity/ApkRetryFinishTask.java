/*
 * Runs after a failed check of an already-downloaded APK. It reports through
 * SdkConfig.initCallBack.onSuccess when a callback is set, then dismisses the download dialog and
 * finishes the activity reached through the callback.
 */
package com.quatavo.sdk.activity;

import com.quatavo.sdk.core.SdkConfig;

final class ApkRetryFinishTask implements Runnable {

	private ApkDownloadCallback downloadCallback;

	ApkRetryFinishTask(ApkDownloadCallback apkDownloadCallback) {
		downloadCallback = apkDownloadCallback;
	}

	public void run() {
		if (SdkConfig.initCallBack != null) {
			SdkConfig.initCallBack.onSuccess("文件校验失败");
		}
		downloadCallback.activity.showDownLoadProgressDialog.dismiss();
		downloadCallback.activity.finish();
	}
}
