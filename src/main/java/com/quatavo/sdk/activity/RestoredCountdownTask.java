/*
 * TimerTask that, on each run, sends a fresh Message with what = 2 to the find-password activity's
 * handler. It runs on the timer's thread, and the handler carries the work onto its own looper's
 * thread.
 */
package com.quatavo.sdk.activity;

import android.os.Message;

import java.util.TimerTask;

final class RestoredCountdownTask extends TimerTask {

	private AGFindPasswordVerifyCodeActivity activity;

	RestoredCountdownTask(AGFindPasswordVerifyCodeActivity findPasswordVerifyCodeActivity) {
		activity = findPasswordVerifyCodeActivity;
	}

	public void run() {
		Message message = new Message();
		message.what = 2;
		activity.handler.sendMessage(message);
	}
}
