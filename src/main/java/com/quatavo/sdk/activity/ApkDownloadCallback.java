/*
 * Handles the xUtils download result for an update APK saved at savePath and drives the owning
 * activity from it. On success, or on a 416 response, the file's MD5 is checked against
 * SdkConfig.updateMd5 before activity.installApk is called. A mismatch after success reports
 * status 0 through sendStatusMessage. After a 416 it deletes the file and schedules
 * ApkRetryFinishTask. Other failures dismiss the progress dialog and report the code and message.
 * Progress callbacks feed the activity's progress bar.
 */
package com.quatavo.sdk.activity;

import android.os.Handler;
import android.widget.Toast;

import com.quatavo.sdk.core.SdkConfig;
import com.quatavo.sdk.core2.SdkUtil;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;

final class ApkDownloadCallback extends RequestCallBack<File> {
	private final String savePath;
	AGInitAndUpdateActivity activity;

	ApkDownloadCallback(AGInitAndUpdateActivity agInitAndUpdateActivity, String savePath) {
		activity = agInitAndUpdateActivity;
		this.savePath = savePath;
	}

	@Override
	public void onSuccess(ResponseInfo<File> responseInfo) {
		Toast.makeText(activity, "下载成功", Toast.LENGTH_SHORT).show();
		// Verification reads the file at savePath, while installation uses responseInfo.result.
		if (SdkUtil.checkFileMd5(savePath, SdkConfig.updateMd5)) {
			activity.installApk(responseInfo.result);
		} else {
			Toast.makeText(activity, "文件有误,安装失败...22", Toast.LENGTH_SHORT).show();
			activity.sendStatusMessage(0, "onSuccess");
		}
	}

	@Override
	public void onFailure(HttpException e, String s) {
		int code = e.getExceptionCode();
		// 416: the requested range is already complete, so the file is on disk
		if (code == 416) {
			if (SdkUtil.checkFileMd5(savePath, SdkConfig.updateMd5)) {
				Toast.makeText(activity, "文件已下载，请安装", Toast.LENGTH_SHORT).show();
				activity.installApk(new File(savePath));
			} else {
				Toast.makeText(activity, "文件有误,安装失败...", Toast.LENGTH_SHORT).show();
				AGInitAndUpdateActivity.deleteApkFile(savePath);
				// The no-argument Handler binds to the calling thread's Looper, so this runs on a
				// looper thread and the task fires 2000 ms later.
				new Handler().postDelayed(new ApkRetryFinishTask(this), 2000);
			}
		} else {
			Toast.makeText(activity, "xutil下载失败:" + code, Toast.LENGTH_SHORT).show();
			activity.showDownLoadProgressDialog.dismiss();
			activity.sendStatusMessage(0, "更新下载失败：" + s);
		}
	}

	public void onLoading(long total, long current, boolean isUploading) {
		activity.downloadProgressBar.setMax((int) total);
		activity.downloadProgressBar.setProgress((int)current);
	}

}
