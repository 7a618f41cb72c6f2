/*
 * WebChromeClient for the init activity's web view: below 70 percent it sets the activity's
 * webProgressBar to the reported progress, and at 70 or above it hides the bar.
 */
package com.quatavo.sdk.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.quatavo.sdk.core2.Logger;

final class InitWebChromeClient extends WebChromeClient {
	/**
	 * 声明一个Activity
	 */
	private AGInitAndUpdateActivity activity;

	InitWebChromeClient(AGInitAndUpdateActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onProgressChanged(WebView view, int newProgress) {
		Logger.logMessage("AGSdkLog", "onProgressChanged newProgress :"
				+ newProgress);
		// 如果进度大于等于70%，则将加载进度条隐藏
		if (newProgress >= 70) {
			// Nothing makes the bar visible again, so later low values, such as 10 from a new
			// load, only update a hidden bar.
			activity.webProgressBar.setVisibility(View.GONE);
		} else {
			// 否则更新加载进度条的进度
			activity.webProgressBar.setProgress(newProgress);
		}
		super.onProgressChanged(view, newProgress);
	}
}
