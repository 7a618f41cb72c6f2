package com.quatavo.sdk.bobble;

import android.app.Activity;
import android.content.Context;

import com.quatavo.sdk.core.SdkConfig;

/**
 * The float ball over the game: one FloatBtnView in the window of the activity that asked to show
 * it. A red dot marks it while any module of the float config is unread.
 */
public final class FloatBallMenu {
	/** The activity the ball is shown in: tapping the ball starts the personal center from it. */
	static Context context;
	private static FloatBallMenu instance = null;
	private Activity activity;
	private FloatBtnView ballView;
	private Activity shownIn;
	private boolean menuShown;

	private FloatBallMenu() {
	}

	public static synchronized FloatBallMenu getInstance(Activity activity) {
		if (instance == null) {
			instance = new FloatBallMenu();
		}
		instance.activity = activity;
		return instance;
	}

	static void setMenuShown(FloatBallMenu menu, boolean shown) {
		menu.menuShown = shown;
	}

	public void show() {
		boolean unread = false;
		if (SdkConfig.bobbleResult != null && SdkConfig.bobbleResult.getFloat_conf() != null) {
			for (int i = 0; i < SdkConfig.bobbleResult.getFloat_conf().size(); i++) {
				if ("1".equals(SdkConfig.bobbleResult.getFloat_conf().get(i).getUnread())) {
					unread = true;
					break;
				}
			}
		}
		if (ballView != null && shownIn == activity && ballView.hasUnread == unread) {
			return;
		}
		hide();
		context = activity;
		ballView = new FloatBtnView(activity, unread);
		ballView.setOnClickListener(new FloatBtnClickListener(this));
		activity.getWindowManager().addView(ballView, ballView.getWindowParams());
		shownIn = activity;
	}

	public void hide() {
		if (ballView != null) {
			ballView.handler.removeCallbacksAndMessages(null);
			// A destroyed activity has already taken its windows, the ball's included, away.
			if (ballView.isAttachedToWindow()) {
				shownIn.getWindowManager().removeViewImmediate(ballView);
			}
			ballView = null;
			shownIn = null;
		}
		menuShown = false;
	}
}
