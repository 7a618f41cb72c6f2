/*
 * The ball's window parameters in windowManagerParams are the state every step shares. The
 * constructor seeds x and y from FloatBtnPositionStore, updateViewPosition rewrites them from the
 * finger and pushes them to the WindowManager, and a release after a drag writes them back to the
 * store. A release without a drag goes to the listener kept by setOnClickListener. Each release
 * posts FloatBtnBelowImageRunnable and restarts the DIM_DELAY wait on handler, which
 * FloatBallMenu.hide clears.
 */
package com.quatavo.sdk.bobble;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Handler;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.quatavo.sdk.core2.Logger;
import com.quatavo.sdk.core2.SdkUtil;

/**
 * Draggable floating bubble. On release it snaps to the left or right edge and saves its position
 * in preferences. Docked it shows half a ball, and after five idle seconds it dims.
 */
public class FloatBtnView extends ImageView {
	public static final String TAG = FloatBtnView.class.getSimpleName();
	private float mTouchX, mTouchY;// 点击时坐标
	private float mStartX, mStartY;// 移动前点坐标
	private float posX, posY; // 浮窗X、Y坐标
	private View.OnClickListener mClickListener;// 用户点击事件
	private WindowManager windowManager;
	private WindowManager.LayoutParams windowManagerParams;// WindowManager 和浮窗参数
	private boolean isMove = false;
	private Activity act;
	private FloatBtnPositionStore positionStore = null;
	/**
	 * Fixed at construction; FloatBallMenu.show compares it with the current unread state and
	 * builds a new view when they differ.
	 */
	boolean hasUnread;
	private final int DIM_DELAY = 5000; //5S
	// A touch that moves less than this many pixels is a tap, not a drag.
	final int DISTANCE_MOVE;
	/**
	 * The window x last applied, kept equal to windowManagerParams.x.
	 */
	float x;
	/**
	 * Drawable ids looked up by name; each below/forward half pair shares one id, and the three
	 * backgrounds share one.
	 */
	int ballImgResId, belowImgResIdHalfLeft, belowImgResIdHalfRight, forwardImgResIdHalfLeft,
			forwardImgResIdHalfRight, backgroundResId, backgroundResIdHalfLeft, backgroundResIdHalfRight;
	private Runnable dimRunnable = new FloatBtnDimRunnable(this);
	/**
	 * Carries the dim timer and the image runnables.
	 */
	Handler handler = new Handler();

	public FloatBtnView(Activity context, boolean hasUnread) {
		super(context);
		isMove = false;
		this.hasUnread = hasUnread;
		act = context;
		// The tap/drag threshold, taken from 8 dp so it scales with screen density.
		DISTANCE_MOVE = SdkUtil.dpToPx(context, 8);
		ballImgResId = SdkUtil.getResourceId(act, "drawable", "ag_float_ball");
		belowImgResIdHalfLeft = forwardImgResIdHalfLeft = SdkUtil.getResourceId(act, "drawable", "ag_float_half_left");
		belowImgResIdHalfRight = forwardImgResIdHalfRight = SdkUtil.getResourceId(act, "drawable", "ag_float_half_right");
		backgroundResId = backgroundResIdHalfLeft = backgroundResIdHalfRight = SdkUtil.getResourceId(act, "drawable", "ag_float_badge");
		windowManager = context.getWindowManager();
		positionStore = new FloatBtnPositionStore(getContext());
		windowManagerParams = new WindowManager.LayoutParams();
		windowManagerParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
		windowManagerParams.format = PixelFormat.RGBA_8888;
		// Keys stay with the game, and touches outside the ball reach the window below.
		windowManagerParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
				| WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
		// Top-left gravity makes x and y offsets from the top-left corner, which both the touch
		// maths and the stored position assume.
		windowManagerParams.gravity = Gravity.TOP | Gravity.LEFT;
		//获取之前保存的x，y坐标
		windowManagerParams.x = (int) positionStore.getX();
		windowManagerParams.y = (int) positionStore.getY();
		windowManagerParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
		windowManagerParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
		x = windowManagerParams.x;
		setImageSrcResource(ballImgResId, backgroundResId);
		handler.post(new FloatBtnBelowImageRunnable(this));
		// Starts the first wait at once, so a ball that is never touched dims after five seconds.
		refreshFloatViewImage();
	}

	final WindowManager.LayoutParams getWindowParams() {
		return windowManagerParams;
	}

	/**
	 * 设置浮窗图片资源；有新消息时背景叠加提醒图片
	 */
	final void setImageSrcResource(int img, int background) {
		setImageResource(img);
		if (hasUnread) {
			setBackgroundResource(background);
		} else {
			setBackground(null);
		}
	}

	private void refreshFloatViewImage(){
		// Removing first keeps at most one dim pending, so each call restarts the full five
		// seconds.
		handler.removeCallbacks(dimRunnable);
		handler.postDelayed(dimRunnable, DIM_DELAY);
	}

	// 移动浮窗时自动刷新UI
	public boolean onTouchEvent(MotionEvent event) {
		Rect frame = new Rect();
		getWindowVisibleDisplayFrame(frame);
		int statusBarHeight = frame.top;
		posX = event.getRawX();
		// Raw y less the visible frame's top: raw 300 with a frame top of 60 gives posY 240.
		posY = event.getRawY() - statusBarHeight;
		int screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;// 手机屏幕的宽
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mStartX = event.getRawX();
			mStartY = event.getRawY();
			// The finger's offset inside the ball; updateViewPosition subtracts it so the ball
			// does not jump under the finger.
			mTouchX = event.getX();
			mTouchY = event.getY();
			isMove = false;
			setImageAlpha(255);
			setImageSrcResource(ballImgResId, backgroundResId);
			if(hasUnread){
				// The background is set here, because setImageSrcResource just set it whenever
				// hasUnread is true.
				getBackground().setAlpha(255); // 设置背景透明度
			}
			// Stops dimming while the finger is down; ACTION_UP starts the wait again.
			handler.removeCallbacks(dimRunnable);
			break;
		case MotionEvent.ACTION_MOVE:
			// Counts as a drag once the finger has moved more than DISTANCE_MOVE either way.
			if (Math.abs(event.getRawX() - mStartX) > DISTANCE_MOVE || Math.abs(event.getRawY() - mStartY) > DISTANCE_MOVE) {
				isMove = true;
			}
			// Once set, isMove stays true until ACTION_UP, so a drag that comes back near its
			// start still moves the ball.
			if (isMove) {
				updateViewPosition();
			}
			break;
		case MotionEvent.ACTION_UP:
			Logger.logMessage("AGSdkLog", TAG + " ACTION_UP isMove=" + isMove);
			if (isMove) {
				isMove = false;
				// Snaps to the nearer edge: on a 1080 px screen a release at x 540 goes to 0, and
				// one at 541 goes to 1080.
				if (posX <= (screenWidth / 2 )) {
					posX = 0;
				} else {
					posX = screenWidth;
				}
				// With the offset at 0, the window x becomes exactly 0 or screenWidth.
				mTouchX = 0;
				updateViewPosition();
				// Saved only after a drag, so a tap never changes the stored position.
				positionStore.setX(windowManagerParams.x);
				positionStore.setY(windowManagerParams.y);
				handler.post(new FloatBtnBelowImageRunnable(this));
			} else {
				handler.post(new FloatBtnBelowImageRunnable(this));
				if (mClickListener != null) {
					mClickListener.onClick(this);
				}
			}
			mTouchY = mTouchX = 0;
			refreshFloatViewImage();// 松开后等待再次刷新浮窗
			break;
		}
		return true;
	}

	/**
	 * 设置监听
	 */
	@Override
	public void setOnClickListener(OnClickListener listener) {
		// Kept here and not passed to super, so onTouchEvent alone decides when a tap reaches the
		// listener.
		mClickListener = listener;
	}

	/**
	 * 更新浮窗位置
	 */
	private void updateViewPosition() {
		// 更新浮窗位置参数
		windowManagerParams.x = (int) (posX - mTouchX);
		windowManagerParams.y = (int) (posY - mTouchY);
		x = windowManagerParams.x;
		// The view must already be added to windowManager, as FloatBallMenu.show does right after
		// building it.
		windowManager.updateViewLayout(this, windowManagerParams); // 刷新显示
	}
}
