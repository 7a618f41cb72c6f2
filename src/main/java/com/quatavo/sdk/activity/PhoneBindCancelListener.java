package com.quatavo.sdk.activity;

import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;

/**
 * Cancels the dialog on cancel; the activity argument is not kept.
 */
final class PhoneBindCancelListener implements OnCancelListener{
	
	PhoneBindCancelListener(AGPersonalCenterPhoneBindActivity agPersonalCenterPhoneBindActivity) {
	}
	@Override
	public void onCancel(DialogInterface dialog) {
		dialog.cancel();
	}

}
