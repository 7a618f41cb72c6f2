/*
 * Back button handler for the add-sub-account screen; a click calls finish() on that activity and
 * does nothing else.
 */
package com.quatavo.sdk.activity;

import android.view.View;
import android.view.View.OnClickListener;

final class BrushLittle2BackClick implements OnClickListener{
	private AGPersonalCenterBrushLittle2Activity activity;
	
	BrushLittle2BackClick(AGPersonalCenterBrushLittle2Activity agPersonalCenterBrushLittle2Activity) {
		this.activity = agPersonalCenterBrushLittle2Activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
