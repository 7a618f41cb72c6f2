/*
 * Sends the activity's phone and verifyCode to ApiClient.checkBoundPhone under
 * ACTION_CHECKOUTPHONEVERIFYCODE, with the activity as receiver; both fields are read when run
 * executes, not when the task is built.
 */
package com.quatavo.sdk.activity;

import com.quatavo.sdk.manager.ApiClient;
import com.quatavo.sdk.manager.RequestAction;

final class CheckVerifyCodeTask implements Runnable {

	private AGFindPasswordVerifyCodeActivity activity;

	CheckVerifyCodeTask(AGFindPasswordVerifyCodeActivity findPasswordVerifyCodeActivity) {
		activity = findPasswordVerifyCodeActivity;
	}

	public void run() {
		ApiClient.checkBoundPhone(activity.phone, activity.verifyCode, RequestAction.ACTION_CHECKOUTPHONEVERIFYCODE, activity);
	}
}
