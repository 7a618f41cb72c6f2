/*
 * Keeps a floating button on screen above other windows while this service runs. onCreate sets up
 * the window layout params, inflates the bubble layout, puts a badge on it and adds it to the
 * window manager. It then wires touch and click listeners to the button and registers a receiver
 * for the close-system-dialogs broadcast. onDestroy undoes both steps. The params, window manager,
 * view and button are kept in static AppConfig fields rather than in the service.
 */
package com.quatavo.sdk.service;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.os.IBinder;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.LinearLayout;

import com.quatavo.sdk.config.AppConfig;
import com.quatavo.sdk.util.ResourceManager;
import com.quatavo.sdk.view.BadgeView;

public class AnGuoFloatBtnService extends Service {
	
	private CloseDialogReceiver closeReceiver;
	
	@Override
	public IBinder onBind(Intent intent) {
		// Returning null means clients cannot bind, so the service runs only when started.
		return null;
	}

	
	/**
	 * 显示悬浮窗
	 */
	@SuppressWarnings("deprecation")
	@Override
	public void onCreate() {
		super.onCreate();
		
		Log.i("AnGuoFloatBtnService", "oncreat");
		try {

			// The params and window manager are created only if missing, so a later onCreate
			// reuses them and overwrites only the fields set below.
			if (AppConfig.floatParams == null) {
				AppConfig.floatParams = new LayoutParams();
			}
			if (AppConfig.windowManager == null) {
				AppConfig.windowManager = (WindowManager) getApplication()
						.getSystemService(getApplication().WINDOW_SERVICE);
			}

			// TYPE_PHONE is deprecated, which is why onCreate carries
			// @SuppressWarnings("deprecation").
			AppConfig.floatParams.type = LayoutParams.TYPE_PHONE; // 系统提示类型,重要
			AppConfig.floatParams.format = PixelFormat.RGBA_8888;
			AppConfig.floatParams.flags = LayoutParams.FLAG_NOT_FOCUSABLE; // 不能抢占聚焦点
			// With LEFT|TOP gravity, x and y are pixel offsets from the top-left corner; for
			// example floatX=0 and floatY=200 place the bubble at the left edge, 200 px down.
			AppConfig.floatParams.gravity = Gravity.LEFT | Gravity.TOP;

			AppConfig.floatParams.x = AppConfig.floatX;
			AppConfig.floatParams.y = AppConfig.floatY;
			AppConfig.floatParams.width = LayoutParams.WRAP_CONTENT;
			AppConfig.floatParams.height = LayoutParams.WRAP_CONTENT;

			// The layout id is looked up by name at runtime, and its root is cast to LinearLayout.
			AppConfig.floatView = (LinearLayout) LayoutInflater
					.from(getApplication()).inflate(
							ResourceManager.getResourceId(getBaseContext(), "layout", "ag_float_bobble"), null);
			
			// The badge gets a count of 1 and is pointed at the float view before that view is
			// added to the window.
			BadgeView badgeView=new BadgeView(this.getBaseContext());
			badgeView.setBackgroundResource(ResourceManager.getResourceId(getBaseContext(),
					"drawable", "badge_orange"));
			badgeView.setBadgeCount(1);
			badgeView.setTargetView(AppConfig.floatView);
			
			AppConfig.windowManager.addView(AppConfig.floatView,
					AppConfig.floatParams);
		
		} catch (Exception e) {
			
		}
		
		// This and the following steps run after the try block and use the view it inflated.
		AppConfig.floatButton = (Button) AppConfig.floatView.findViewById(ResourceManager
				.getResourceId(getBaseContext(), "id", "float_id"));
		// Measuring with UNSPECIFIED specs makes the view compute its natural size, which is
		// readable through getMeasuredWidth/Height before any layout pass.
		AppConfig.floatView.measure(
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), 
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		

		/**
		 * 设置button监听
		 */
		AppConfig.floatButton.setOnTouchListener(new FloatTouchListener(this));
		AppConfig.floatButton.setOnClickListener(new FloatClickListener(this));
		// The receiver is created once per service instance and listens for CLOSE_SYSTEM_DIALOGS,
		// which the system sends, for example, when Home is pressed.
		if(closeReceiver==null){  
            closeReceiver = new CloseDialogReceiver(this);  
        }  
		IntentFilter filter = new IntentFilter("android.intent.action.CLOSE_SYSTEM_DIALOGS");  
         
         registerReceiver(closeReceiver, filter);
	}

	

	@Override
	public void onDestroy() {
		super.onDestroy();

		// Only a view that is on screen can be removed; a failed addView leaves it detached.
		if (AppConfig.floatView != null && AppConfig.windowManager != null && AppConfig.floatView.isAttachedToWindow()) {
			AppConfig.windowManager.removeView(AppConfig.floatView);
		}
		// This pairs with the registerReceiver call in onCreate.
		if (closeReceiver != null) {
			this.unregisterReceiver(closeReceiver);
		}
	}

}
