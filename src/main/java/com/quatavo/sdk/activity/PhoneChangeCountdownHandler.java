/*
 * Drives the resend-code countdown on the phone change screen. Each message with what 1 decrements
 * the static countdown shared by all instances, shows it as the button text, and keeps the button
 * unclickable.
 */
package com.quatavo.sdk.activity;

import android.os.Handler;
import android.os.Message;

final class PhoneChangeCountdownHandler extends Handler{
	
	private AGPersonalCenterPhoneChangeActivity activity;
	PhoneChangeCountdownHandler(AGPersonalCenterPhoneChangeActivity agPersonalCenterPhoneChangeActivity) {
		this.activity = agPersonalCenterPhoneChangeActivity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		// Messages with any other what value are ignored.
		if (1 == msg.what) {
		    AGPersonalCenterPhoneChangeActivity.countdown--;
		    if(this.activity.obtainCodeButton.isClickable()) {
		    	this.activity.obtainCodeButton.setClickable(false);
		    }
		    // The decrement comes before this check: from 1 the button shows "0重新获取", and on the
		    // next tick the value -1 cancels the timer and restores the button.
		    if(0 <= AGPersonalCenterPhoneChangeActivity.countdown) {
		    	this.activity.obtainCodeButton.setText(AGPersonalCenterPhoneChangeActivity.countdown+"重新获取");
		    }else {
		    	if(null!=this.activity.countdownTimer){
		    		this.activity.countdownTimer.cancel();
		    	}
		    	this.activity.countdownTimer = null;
		    	this.activity.obtainCodeButton.setClickable(true);
		    	this.activity.obtainCodeButton.setText("获取验证码");
		    }
		}
	}
}
