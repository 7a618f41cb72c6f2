package com.quatavo.sdk.bobble;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.quatavo.sdk.util.LogUtils;
import com.quatavo.sdk.util.PreferenceManager;

import java.util.Timer;

/**
 * Draggable floating bubble. On release it snaps to the left or right edge and saves its position
 * in preferences.
 */
public class FloatView extends ImageView {
	public static final String TAG = FloatView.class.getSimpleName();
	private float mTouchX, mTouchY;// 点击时坐标
	private float mStartX, mStartY;// 移动前点坐标
	private float posX, posY; // 浮窗X、Y坐标
	private View.OnClickListener mClickListener;// 用户点击事件
	private WindowManager windowManager;
	private WindowManager.LayoutParams windowManagerParams;// WindowManager 和浮窗参数
	private boolean isMove = false;
	private Activity act;
	private PreferenceManager preferenceManager = null;
	boolean isNewData;
	Timer timer;
	private final int SENCOND = 5000; //5S


	public FloatView(Context context,boolean param1) {
		super(context);
		isMove = false;
		isNewData = param1;
		// The context must be an Activity, and its application must be ExceptionApplacation (cast
		// below), or construction throws.
		act = (Activity) context;
		windowManager = (WindowManager) getContext().getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
		preferenceManager = new PreferenceManager(getContext());
		// The shared params object from the application is changed in place here.
		windowManagerParams = ((ExceptionApplacation) getContext().getApplicationContext()).getLayoutParams();
		windowManagerParams.type = 2002;
		windowManagerParams.format = 1;
		windowManagerParams.flags = 40;
		windowManagerParams.gravity = Gravity.TOP | Gravity.LEFT;
		//获取之前保存的x，y坐标
		windowManagerParams.x = (int) preferenceManager.getFloatX();
		windowManagerParams.y = (int) preferenceManager.getFloatY();
		windowManagerParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
		windowManagerParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
		setFloatImageResource("float_image_white");
		refreshFloatViewImage();
	}



	/**
	 * 设置浮窗图片资源（有新消息和无新消息两种资源）
	 * 
	 * @param pic
	 */
	final void setFloatImageResource(String pic) {
		// 有新数据时叠加提醒图片
		if (isNewData) {
			// With new data, the red-point image is drawn over the chosen picture, which becomes
			// the background.
			setImageResource(PreferenceManager.getDrawableId(act, "float_image_redpoint"));
			setBackground(act.getResources().getDrawable(
					PreferenceManager.getDrawableId(act, pic)));
		} else {
			setImageResource(PreferenceManager.getDrawableId(act, pic));
		}
	}

	private void refreshFloatViewImage(){
		timer = new Timer();
		// First run after 5000 ms, then every 1000 ms. Each call makes a new Timer, so the
		// previous one must already be cancelled, as ACTION_DOWN does.
		timer.scheduleAtFixedRate(new RefreshTask(this), SENCOND, 1000);
	}


	Handler handler = new FloatHandler(this);

	// 移动浮窗时自动刷新UI
	public boolean onTouchEvent(MotionEvent event) {
		Rect frame = new Rect();
		getWindowVisibleDisplayFrame(frame);
		int statusBarHeight = frame.top;
		System.out.println("statusBarHeight:" + statusBarHeight);
		posX = event.getRawX();
		// Measured below the status bar: raw y 500 with a 60 px bar gives posY 440.
		posY = event.getRawY() - statusBarHeight;
		int screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;// 手机屏幕的宽
		int screenHeight = getContext().getResources().getDisplayMetrics().heightPixels;// 手机屏幕的高
		LogUtils.getInstance();
		LogUtils.getInstance();
		LogUtils.log(TAG,"qh: ---> screenWidth =" + screenWidth+",screenHeight =" + screenHeight,LogUtils.getLevel(TAG));
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mStartX = event.getRawX();
			mStartY = event.getRawY();
			mTouchX = event.getX();
			mTouchY = event.getY();
			LogUtils.getInstance();
			LogUtils.getInstance();
			LogUtils.log(TAG,"qh: ---> ACTION_DOWN ,[mTouchX =" + mStartX+",mTouchY =" + mStartY+ "]",LogUtils.getLevel(TAG));
			isMove = false;
			setImageAlpha(255);
			if(isNewData){
				getBackground().setAlpha(255); // 设置背景透明度
			}
			setFloatImageResource("float_image");
			// Stops refreshing while the finger is down; ACTION_UP starts a new timer.
			timer.cancel();
			break;
		case MotionEvent.ACTION_MOVE:
			LogUtils.getInstance();
			LogUtils.getInstance();
			LogUtils.log(TAG,"qh: ---> ACTION_MOVE ,[x =" + posX+",y =" + posY+"。移动Y轴距离："+ Math.abs(posY - mStartY)+"]",LogUtils.getLevel(TAG));
			updateViewPosition();
			// Counts as a drag when x is more than 100 px from both edges or y has moved over 100
			// px. With width 1080, x must be 101–979.
			if ((posX > 100  && (( screenWidth-posX) > 100 )) || Math.abs(posY - mStartY) > 100 ) {
				isMove = true;
				setFloatImageResource("float_image");
			}
			break;
		case MotionEvent.ACTION_UP:
			LogUtils.getInstance();
			LogUtils.getInstance();
			LogUtils.log(TAG,"qh: ---> ACTION_UP ,[isMove = " + isMove,LogUtils.getLevel(TAG));
			if (isMove) {
				isMove = false;
				// Snap to the nearer edge: with width 1080, x 540 goes left and x 541 goes right.
				if (posX <= (screenWidth / 2 )) {
					posX = 0;
				} else {
					posX = screenWidth;
				}
				setFloatImageResource("float_image_white");
				updateViewPosition();
				preferenceManager.saveFloatX(posX);
				preferenceManager.saveFloatY(posY);
			} else {
				setFloatImageResource("float_image");
				if (mClickListener != null) {
					mClickListener.onClick(this);
				}
			}
			mTouchY = mTouchX = 0;
			refreshFloatViewImage();// 松开后等待再次刷新浮窗
			break;
		}
		// Always consumes the event, so the default View click handling never runs.
		return true;
	}

	/**
	 * 设置监听
	 */
	@Override
	public void setOnClickListener(OnClickListener listener) {
		// Stored, not passed to View, so a click fires only on ACTION_UP without a drag.
		mClickListener = listener;
	}

	/**
	 * 更新浮窗位置
	 */
	private void updateViewPosition() {
		// 更新浮窗位置参数
		windowManagerParams.x = (int) (posX - mTouchX);
		windowManagerParams.y = (int) (posY - mTouchY);
		windowManager.updateViewLayout(this, windowManagerParams); // 刷新显示
	}
}
