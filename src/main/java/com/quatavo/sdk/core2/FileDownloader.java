package com.quatavo.sdk.core2;

import com.lidroid.xutils.HttpUtils;

import java.io.File;

public final class FileDownloader {
	
	/**
	 * 0表示成功下载; 1表示下载失败; -1表示未执行下载
	 */
	public static int downloadState = -1;
	
	File downloadedFile = null;
	
	String url = "";
	
	private FileDownloader () {}
	
	private static FileDownloader instance = null;
	public static synchronized FileDownloader getInstance() {
		if (instance == null) {
			instance = new FileDownloader();
		}
		return instance;
	}
	
	public final File download(String url, String path) {
		// The callback keeps this URL to compare against the ad image and avatar URLs, so set it
		// before starting the download.
		this.url = url;
		HttpUtils httpUtils = new HttpUtils();
		httpUtils.configTimeout(30000);
		httpUtils.download(url, path, true, false, new FileDownloadCallback(this));
		return downloadedFile;
	}
}
