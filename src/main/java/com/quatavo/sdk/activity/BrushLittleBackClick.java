/*
 * Back button handler for the sub-account list screen; a click just finishes that activity.
 */
package com.quatavo.sdk.activity;

import android.view.View;
import android.view.View.OnClickListener;

final class BrushLittleBackClick implements OnClickListener{
	private AGPersonalCenterBrushLittleActivity activity;
	
	BrushLittleBackClick(AGPersonalCenterBrushLittleActivity agPersonalCenterBrushLittleActivity) {
		this.activity = agPersonalCenterBrushLittleActivity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
