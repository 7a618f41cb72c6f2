package com.quatavo.sdk.activity;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * Hands the downloaded APK to the system installer. The installer's answer comes back to
 * AGInitAndUpdateActivity.onActivityResult under request code 1001.
 */
final class ApkInstallThread implements Runnable {
	private final AGInitAndUpdateActivity activity;
	private final File apkFile;

	ApkInstallThread(AGInitAndUpdateActivity activity, File apkFile) {
		this.activity = activity;
		this.apkFile = apkFile;
	}

	public void run() {
		Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", apkFile);
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(uri, "application/vnd.android.package-archive");
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		activity.startActivityForResult(intent, 1001);
	}
}
