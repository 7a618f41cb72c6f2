/*
 * Timer tick that posts a pooled message with what=1 to the activity's handler, so the countdown
 * update runs on that handler's thread rather than on the Timer's background thread.
 */
package com.quatavo.sdk.activity;

import android.os.Message;

import java.util.TimerTask;

final class PhoneCountdownTask extends TimerTask {

	private AGFindPasswordVerifyCodeActivity activity;

	PhoneCountdownTask(AGFindPasswordVerifyCodeActivity findPasswordVerifyCodeActivity) {
		activity = findPasswordVerifyCodeActivity;
	}

	@Override
	public void run() {
		Message message = Message.obtain();
		message.what = 1;
		activity.handler.sendMessage(message);
	}
}
