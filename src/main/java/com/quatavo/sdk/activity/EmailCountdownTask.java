package com.quatavo.sdk.activity;

import android.os.Message;

import java.util.TimerTask;

final class EmailCountdownTask extends TimerTask {

	private AGFindPasswordVerifyCodeActivity activity;

	EmailCountdownTask(AGFindPasswordVerifyCodeActivity findPasswordVerifyCodeActivity) {
		activity = findPasswordVerifyCodeActivity;
	}

	public void run() {
		Message message = new Message();
		message.what = 2;
		activity.handler.sendMessage(message);
	}
}
