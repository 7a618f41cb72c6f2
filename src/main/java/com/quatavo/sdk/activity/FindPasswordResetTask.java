/*
 * Calls ApiClient.resetPassword with the activity's password, phone and verifyCode, tagged
 * ACTION_RESETLOGINPASSWORD and answered to the activity; values are read at run time, so they
 * must be set first.
 */
package com.quatavo.sdk.activity;

import com.quatavo.sdk.manager.ApiClient;
import com.quatavo.sdk.manager.RequestAction;

final class FindPasswordResetTask implements Runnable {

	private AGFindPasswordSetActivity activity;

	FindPasswordResetTask(AGFindPasswordSetActivity findPasswordSetActivity) {
		activity = findPasswordSetActivity;
	}

	public void run() {
		ApiClient.resetPassword(activity.password, activity.phone ,activity.verifyCode, RequestAction.ACTION_RESETLOGINPASSWORD, activity);
	}
}
