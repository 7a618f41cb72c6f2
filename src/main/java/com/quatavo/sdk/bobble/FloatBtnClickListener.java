package com.quatavo.sdk.bobble;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.quatavo.sdk.activity.AGPersonalCenterActivity;
import com.quatavo.sdk.core.SdkConfig;
import com.quatavo.sdk.core2.Logger;

final class FloatBtnClickListener implements View.OnClickListener {
	private FloatBallMenu menu;

	FloatBtnClickListener(FloatBallMenu menuView) {
		menu = menuView;
	}

	@Override
	public final void onClick(View v) {
		// The menu closes before the login check, so it also closes when the toast is shown.
		FloatBallMenu.setMenuShown(menu, false);
		if (!SdkConfig.isShowFloat) {
			Toast.makeText(FloatBallMenu.context, "您没有登陆，请重新登录！",
					Toast.LENGTH_SHORT).show();
			return;
		}
		// Remember whether the ball was opened within five seconds
		SdkConfig.ballClickTime = System.currentTimeMillis();
		// 5 * 1000 ms is five seconds after SdkConfig.loginTime; isCenterOpenedEarly records which
		// side of that mark the click fell on.
		if (SdkConfig.ballClickTime - SdkConfig.loginTime < 5 * 1000) {
			SdkConfig.isCenterOpenedEarly = true;
			Logger.logMessage("AGSdkLog", "用户5秒之内打开了小球");
		} else {
			SdkConfig.isCenterOpenedEarly = false;
			Logger.logMessage("AGSdkLog", "用户5秒之后打开了小球");
		}
		Intent intent = new Intent();
		// NEW_TASK lets the start succeed even when FloatBallMenu.context is not an Activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setClass(FloatBallMenu.context, AGPersonalCenterActivity.class);
		FloatBallMenu.context.startActivity(intent);
	}
}
