/*
 * Cancel listener that calls cancel() on the dialog it is given.
 */
package com.quatavo.sdk.activity;

import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;

/**
 * Cancels the dialog on cancel.
 */
final class PhoneBindCancelListener implements OnCancelListener{
	
	@Override
	public void onCancel(DialogInterface dialog) {
		dialog.cancel();
	}

}
