/*
 * Receives the outcome of a download started by the downloader and records it in shared state. The
 * static downloadState becomes 0 on success or 1 on failure. On success the file is stored on the
 * downloader, and also in SdkConfig when its URL matches the current ad image or avatar. A success
 * can also trigger a one-shot media scan of the file.
 */
package com.quatavo.sdk.core2;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.quatavo.sdk.core.SdkConfig;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;

final class FileDownloadCallback<T> extends RequestCallBack<T>{
	private FileDownloader downloader;
	// The address this download was started for; the downloader's own field moves on to the next one.
	private final String url;
	
	FileDownloadCallback (FileDownloader downloader) {
		this.downloader = downloader;
		this.url = downloader.url;
	}
	@Override
	public final void onFailure(HttpException arg0, String arg1) {
		FileDownloader.downloadState = 1;
		
	}
	@Override
	public final void onSuccess(ResponseInfo<T> responseInfo) {
		FileDownloader.downloadState = 0;
		// The cast relies on the request having been made as a file download, as the downloader's
		// call is.
		downloader.downloadedFile = (File) responseInfo.result;
		if(SdkConfig.bobbleResult != null
				&& SdkConfig.bobbleResult.getAd() != null
				&& SdkConfig.bobbleResult.getAd().getImg().equals(url)){
			SdkConfig.adImageFile = downloader.downloadedFile;
		}
		
		if(SdkConfig.bobbleResult != null
				&& SdkConfig.bobbleResult.getUser_info() != null
				&& SdkConfig.bobbleResult.getUser_info().getAvatar().equals(url)){
			SdkConfig.avatarFile = downloader.downloadedFile;
			// The avatar path is saved under avatar_img in the queryCondition preferences, so it
			// can be read back later.
			SharedPreferences sp = SdkConfig.appContext.getSharedPreferences("queryCondition",Activity.MODE_PRIVATE);
			SharedPreferences.Editor editor = sp.edit();
			editor.putString("avatar_img", downloader.downloadedFile.getAbsolutePath());
			editor.commit();
		}
		
		if(SdkConfig.scanNextDownload){
			// The flag is cleared before broadcasting, so each setting of the flag scans only one
			// downloaded file.
			SdkConfig.scanNextDownload = false;
	         Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
	         Uri uri = Uri.fromFile(downloader.downloadedFile);
	         intent.setData(uri);
	         SdkConfig.appContext.sendBroadcast(intent);
		}
	}
	
}
