/*
 * Handles the floating-bubble flow after login. checkNetworkAndDelay either shows a no-network
 * dialog or schedules FloatConfigDelayedTask, and OnCallBack receives the bubble-info response for
 * ACTION_FLOAT_BOBBLE. A successful response is merged field by field into the shared
 * SdkConfig.bobbleResult instead of replacing it, and the merged result is then passed to
 * cacheBubbleImages. That method stores ad and avatar images under one directory, names each file
 * by a hash of its URL, and updates SdkConfig flags and file references. All shared state lives in
 * static SdkConfig fields, so the callback itself holds none.
 */
package com.quatavo.sdk.core2;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.quatavo.sdk.bean.BobbleResultData;
import com.quatavo.sdk.bean.BobbleResultInfo;
import com.quatavo.sdk.bean.FloatBubbleModule;
import com.quatavo.sdk.core.SdkConfig;
import com.quatavo.sdk.manager.ActionResult;
import com.quatavo.sdk.manager.AGCallBack;
import com.quatavo.sdk.manager.RequestAction;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class BubbleCallback implements AGCallBack{

	/**
	 * The context must be able to resolve the ag_no_network string resource. On the online path,
	 * SdkConfig.loginTime is stamped just before scheduling, so the delayed task runs about 5000
	 * ms after that timestamp.
	 */
	public static void checkNetworkAndDelay(Context context, TextView textView, View view, AlertDialog alertDialog) {
		if(!SdkUtil.isNetworkAvailable(context)){
			Resources resources = context.getResources();
			textView.setText(resources.getString(SdkUtil.getResourceId(context, "string", "ag_no_network")));
			DialogController dialogController = new DialogController(alertDialog, context);
			dialogController.showDialog(view, false);
		}else {
			//延迟5秒检测
			SdkConfig.loginTime = System.currentTimeMillis();
			// new Handler() binds to the calling thread's Looper, so this method must run on a
			// thread that has one, such as the main thread.
			new Handler().postDelayed(new FloatConfigDelayedTask(), 5*1000);
		}
	}
	
	/**
	 * Every response is logged first, whatever its action. Only ACTION_FLOAT_BOBBLE is processed,
	 * and a result code of -1 ends handling before the body is parsed.
	 */
	@Override
	public final void OnCallBack(RequestAction action, ActionResult result) {
		Logger.logMessage("AGSdkLog","登录成功后，请求小球信息接口");
		String data = result.response;
		Logger.logMessageWithTag("AGSdkLog",data, Logger.formatWithLine("GetConfUtil"));
		switch (action) {
		case ACTION_FLOAT_BOBBLE:
			if(result.code == -1){
				return;
			}
			if(!TextUtils.isEmpty(result.response)){
				BobbleResultInfo bobbleResultInfo = ResponseParser.getInstance().parseBobbleResult(result.response);
				// A body that cannot be parsed, or one with a missing or empty errno, is ignored
				// and leaves SdkConfig.bobbleResult unchanged.
				if(bobbleResultInfo == null || bobbleResultInfo.getErrno() == null || TextUtils.isEmpty(bobbleResultInfo.getErrno())){
					break;
				}
				switch (Integer.valueOf(bobbleResultInfo.getErrno())) {
				case 0:
					// When SdkConfig.isCenterOpenedEarly is set, a successful response is only
					// logged and then dropped, including the image caching.
					if(SdkConfig.isCenterOpenedEarly){
						Logger.logMessage("AGSdkLog","USER_IS_OPEN="+SdkConfig.isCenterOpenedEarly);
						Logger.logMessage("AGSdkLog","成功后小球信息不作处理");
						return;
					}else {
						Logger.logMessage("AGSdkLog","USER_IS_OPEN="+SdkConfig.isCenterOpenedEarly);
						Logger.logMessage("AGSdkLog","成功后小球信息处理");
						BobbleResultData bobbleResultData = bobbleResultInfo.getData();
						List<FloatBubbleModule> floatConfs = null;
						// Only the fields present in the response overwrite the cached ones, so a
						// partial response keeps earlier values for everything else.
						if(bobbleResultData != null){
							//更新小球
							if(bobbleResultData.getFloat_conf() != null && bobbleResultData.getFloat_conf().size() > 0
									&& SdkConfig.bobbleResult != null && SdkConfig.bobbleResult.getFloat_conf() != null){
								//添加未读信息
								if(SdkConfig.bobbleResult != null){
									floatConfs = SdkConfig.bobbleResult.getFloat_conf();
								}
								// Float entries are merged only when both the cached and the
								// fetched lists exist. The cached list keeps its modules and their
								// order, and takes only unread counts from the response.
								floatConfs = mergeFloatBubbles(floatConfs, bobbleResultData.getFloat_conf());
								SdkConfig.bobbleResult.setFloat_conf(floatConfs);
							}
							
							//更新个人信息
							if(bobbleResultData.getUser_info() != null){
								if(SdkConfig.bobbleResult != null){
									SdkConfig.bobbleResult.setUser_info(bobbleResultData.getUser_info());
								}
							}
							
							//更新广告信息
							if(bobbleResultData.getAd() != null){
								if(SdkConfig.bobbleResult != null){
									SdkConfig.bobbleResult.setAd(bobbleResultData.getAd());
								}
							}
							
							//更新子帐号列表
							if(bobbleResultData.getSub_user_list() != null && bobbleResultData.getSub_user_list().size() > 0){
								// An empty sub-account list in the response is treated as absent,
								// so the previous list is kept.
								if(SdkConfig.bobbleResult != null){
									SdkConfig.bobbleResult.setSub_user_list(bobbleResultData.getSub_user_list());
								}
							}
							//缓存图片
							cacheBubbleImages(SdkConfig.bobbleResult);
						}
						break;
					}
				default:
					break;
				}
			}
			break;

		default:
			break;
		}
	}
	
	/**
	 * Synchronized on this callback instance, so two calls never run cleanup and downloads at the
	 * same time. A null result does nothing. For each image, a file already on disk is used
	 * directly and downloadState is set to 0; otherwise FileDownloader.download is started for the
	 * missing path.
	 */
	public final synchronized void cacheBubbleImages(BobbleResultData bobbleResultData){
		if(bobbleResultData == null){
			return;
		}
		SdkUtil.cleanOldFiles(getImageDir(), 1296000L);//清除过期图片
		//缓存广告 背景图片
		if(bobbleResultData.getAd() != null && !SdkUtil.isBlank(bobbleResultData.getAd().getImg())){
			// hasAdImage becomes true as soon as a non-blank URL exists, even while the file is
			// still only being downloaded.
			SdkConfig.hasAdImage = true;
			String imgUrl = bobbleResultData.getAd().getImg();//图片地址
			String localPath = getImageDir() + Md5Helper.getInstance().md5(imgUrl);//本地路径  图片目录 + url 的md5值
			if(!SdkUtil.fileExists(localPath)){
				FileDownloader.getInstance().download(imgUrl, localPath);
			}else {
				SdkConfig.adImageFile = new File(localPath);
				FileDownloader.downloadState = 0;
			}
		}else {
			SdkConfig.hasAdImage = false;
		}
		
		//缓存头像图片
		if(bobbleResultData.getUser_info() != null && !SdkUtil.isBlank(bobbleResultData.getUser_info().getAvatar())){
			SdkConfig.hasAvatar = true;
			String imgUrl = bobbleResultData.getUser_info().getAvatar();//图片地址
			// The avatar file name puts SdkConfig.passportId before the URL hash, so the same
			// avatar URL is stored once per account. For example, id 42 and hash abc give
			// .../Image/42abc.
			String localPath = getImageDir() + SdkConfig.passportId + Md5Helper.getInstance().md5(imgUrl);//本地路径
			if(!SdkUtil.fileExists(localPath)){
				FileDownloader.getInstance().download(imgUrl, localPath);
			}else {
				SdkConfig.avatarFile = new File(localPath);
				FileDownloader.downloadState = 0;
				Logger.logMessage("AGSdkLog",FileDownloader.downloadState+"");
			}
		}else {
			SdkConfig.hasAvatar = false;
		}
	}
	
	private static String getImageDir() {
		// Every cached image lives under this one directory, which is also the directory that
		// cleanOldFiles prunes.
		return SdkUtil.getStorageDir(SdkConfig.appContext) + "/AnGuo/Image/";
	}
	
	/**
	 * 浮点小球未读信息添加
	 * @param floatConfs
	 * @param fetched
	 */
	private static List<FloatBubbleModule> mergeFloatBubbles(List<FloatBubbleModule> floatConfs, List<FloatBubbleModule> fetched) {
		// Builds a new list in the order of floatConfs. For each cached module, every fetched
		// entry with an equal module name copies its unread value onto the cached object in place,
		// so the last match wins. Fetched modules that are absent from floatConfs are dropped. For
		// example, cached [a, b] and fetched [b with unread 3, c] give [a, b with unread 3].
		List<FloatBubbleModule> list = new ArrayList<FloatBubbleModule>();
		for(int i = 0; i < floatConfs.size(); i++){
			String module = floatConfs.get(i).getModule();
			for(int j = 0; j < fetched.size(); j++){
				if(module.equals(fetched.get(j).getModule())){
					floatConfs.get(i).setUnread(fetched.get(j).getUnread());
				}
			}
			list.add(floatConfs.get(i));
		}
		return list;
	}

}
