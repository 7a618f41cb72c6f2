/*
 * Application subclass that registers itself with ApplicationHolder on start. It manages one
 * floating view added straight to the WindowManager. showFloatView and removeFloatView share the
 * isShowing flag, which prevents a second add or a remove when nothing is attached. Each show
 * first works out the unread flag from AppConfig.floatInfo, then builds a new FloatView and adds
 * it with the one shared layoutParams instance.
 */
package com.quatavo.sdk.bobble;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import com.quatavo.sdk.config.AppConfig;
import com.quatavo.sdk.bean.FloatBubbleModule;
import com.quatavo.sdk.manager.ActionResult;
import com.quatavo.sdk.manager.ActionType;
import com.quatavo.sdk.manager.AGCallBack;

public class ExceptionApplacation extends Application implements AGCallBack{
	/**
	 * Callers get this same instance from getLayoutParams, and every addView uses it, so changes
	 * made to it apply to later shows.
	 */
	private WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
	private FloatView floatView = null;
	private View.OnClickListener clickListener = new FloatClickListener(this);
	private boolean isShowing = false;
	Activity activity;
	private boolean  isUnRead=false;
	@Override
	public void onCreate() {
		super.onCreate();
		ApplicationHolder.getInstance().init(this);
	}
	
	/*
	 * 获取layoutParams
	 */
	public final WindowManager.LayoutParams getLayoutParams() {
		return layoutParams;
	}
	
	/*
	 * 清除浮窗
	 * 1.没有显示的话便不清除
	 * 2.从windowManager中移除浮窗
	 * 3.设置显示标记为false
	 */
	public final void removeFloatView(){
		// This guard avoids calling removeView for a view that isn't attached.
		if (!isShowing)
			return;
		WindowManager windowManager = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
		windowManager.removeView(floatView);
		isShowing = false;
	}
	
	/*
	 * 显示浮窗.
	 * 1.设置所显示的Activity为param1
	 * 2.如果已经在显示，直接返回
	 * 3.根据浮窗配置判断是否有未读消息
	 * 4.监听浮窗的点击事件
	 * 5.显示浮窗。
	 * 
	 * @param param1
	 *            显示浮窗的Activity
	 */
	public final void showFloatView(Activity param1) {
		// activity is replaced even when the view is already showing; the view that is showing
		// keeps the activity it was built with.
		activity = param1;
		if (isShowing)
			return;
		// If floatInfo or its float_conf is null, or the list is empty, floatUnread keeps its last
		// value. Otherwise it ends as "1" if any entry is unread "1", else "0". For example,
		// entries "0","1","0" set it to "0", then "1", and the loop breaks.
		if(AppConfig.floatInfo!=null&& AppConfig.floatInfo.getFloat_conf()!=null){
			for (int i = 0; i < AppConfig.floatInfo.getFloat_conf().size(); i++) {
				if("1".equals(((FloatBubbleModule) AppConfig.floatInfo.getFloat_conf().get(i)).getUnread())){
					AppConfig.floatUnread="1";
					break;
				}else{
					AppConfig.floatUnread="0";
				}
			}
		
		}
		isUnRead="1".equals(AppConfig.floatUnread);
		floatView = new FloatView(activity,isUnRead);
		floatView.setOnClickListener(clickListener);
		WindowManager windowManager = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
		windowManager.addView(floatView, layoutParams);
		isShowing = true;
	}
	
	@Override
	public void OnCallBack(ActionType actionType, ActionResult result) {
		// Only a default branch exists, so every action type is ignored.
		switch (actionType) {
		default:
			break;
		}
	}
}
