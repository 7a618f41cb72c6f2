/*
 * Turns the sub-account name field's text black when it gains focus, using the
 * ag_color_black_textview colour looked up by name at runtime.
 */
package com.quatavo.sdk.activity;

import android.view.View;
import android.view.View.OnFocusChangeListener;

import com.quatavo.sdk.core2.SdkUtil;

final class BrushLittle2FocusListener implements OnFocusChangeListener{
	private AGPersonalCenterBrushLittle2Activity activity;
	BrushLittle2FocusListener(AGPersonalCenterBrushLittle2Activity agPersonalCenterBrushLittle2Activity) {
		this.activity = agPersonalCenterBrushLittle2Activity;
	}
	
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Losing focus changes nothing, so the field keeps whatever colour it had.
		if(hasFocus){
			activity.brushLittleInput.setTextColor(activity.getResources().getColor(
					SdkUtil.getResourceId(activity.getBaseContext(), "color", "ag_color_black_textview")));
		}
	}


	
}
