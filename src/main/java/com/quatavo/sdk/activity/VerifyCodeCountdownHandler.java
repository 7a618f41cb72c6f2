/*
 * Runs the resend countdown for the verification code on the activity's handler. Each message
 * decrements a counter field, shows the remaining count on the obtain-code button and locks the
 * button and phone input. Once that counter is no longer positive it calls resetCountdown instead.
 */
package com.quatavo.sdk.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class VerifyCodeCountdownHandler extends Handler {

	private AGFindPasswordVerifyCodeActivity activity;

	VerifyCodeCountdownHandler(AGFindPasswordVerifyCodeActivity findPasswordVerifyCodeActivity) {
		activity = findPasswordVerifyCodeActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 1:
				// The decrement happens before the display, so with countdown 3 the ticks show 2,
				// 1 and 0, and the fourth tick resets.
				if (activity.countdown > 0) {
					activity.countdown--;
					activity.obtainCodeButton.setText("请耐心等待：" + activity.countdown);
					activity.obtainCodeButton.setClickable(false);
					activity.phoneInput.setFocusable(false);
					activity.phoneInput.setFocusableInTouchMode(false);
					activity.deletePhoneButton.setVisibility(View.INVISIBLE);
				} else {
					activity.resetCountdown();
				}
				break;

			case 2:
				// restoredCountdown is driven the same way, but this case also disables
				// phoneInput, which case 1 does not.
				if (activity.restoredCountdown > 0) {
					activity.restoredCountdown--;
					activity.obtainCodeButton.setText("请耐心等待：" + activity.restoredCountdown);
					activity.obtainCodeButton.setClickable(false);

					activity.phoneInput.setEnabled(false);
					activity.phoneInput.setFocusable(false);
					activity.phoneInput.setFocusableInTouchMode(false);
					activity.deletePhoneButton.setVisibility(View.INVISIBLE);
				} else {
					activity.resetCountdown();
				}
				break;

			default:
				break;
		}
	}
}
