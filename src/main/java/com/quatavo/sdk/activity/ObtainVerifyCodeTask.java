/*
 * Requests a code from ApiClient.sendVerifyCode with purpose "resetpassword" for the activity's
 * phone, tagged ACTION_OBTAINPHONEVERIFYCODE; the activity receives the reply, and phone is read
 * when run executes.
 */
package com.quatavo.sdk.activity;

import com.quatavo.sdk.manager.ApiClient;
import com.quatavo.sdk.manager.RequestAction;

final class ObtainVerifyCodeTask implements Runnable {

	private AGFindPasswordVerifyCodeActivity activity;

	ObtainVerifyCodeTask(AGFindPasswordVerifyCodeActivity findPasswordVerifyCodeActivity) {
		activity = findPasswordVerifyCodeActivity;
	}

	public void run() {
		ApiClient.sendVerifyCode("resetpassword", activity.phone, RequestAction.ACTION_OBTAINPHONEVERIFYCODE, activity);
	}
}
