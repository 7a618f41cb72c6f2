/*
 * Dialog cancel listener that cancels the dialog and reports status -1 with savePath through the
 * activity's sendStatusMessage; the other callers in these files pass status 0.
 */
package com.quatavo.sdk.activity;

import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;

final class UpdateCancelListener implements OnCancelListener {

	private AGInitAndUpdateActivity activity;
	private final String savePath;

	UpdateCancelListener(AGInitAndUpdateActivity agInitAndUpdateActivity, String savePath) {
		activity = agInitAndUpdateActivity;
		this.savePath = savePath;
	}

	public void onCancel(DialogInterface dialog) {
		dialog.cancel();
		activity.sendStatusMessage(-1, savePath);
	}
}
