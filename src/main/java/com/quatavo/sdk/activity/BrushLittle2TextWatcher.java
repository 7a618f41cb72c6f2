package com.quatavo.sdk.activity;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

/**
 * Tracks the sub-account name field and makes the submit text act like a button once it holds
 * text. A non-empty change turns versionText blue and attaches a new BrushLittle2SubmitClick.
 */
final class BrushLittle2TextWatcher  implements TextWatcher {
	AGPersonalCenterBrushLittle2Activity activity;

	BrushLittle2TextWatcher(AGPersonalCenterBrushLittle2Activity agPersonalCenterBrushLittle2Activity) {
		this.activity = agPersonalCenterBrushLittle2Activity;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (s.length() > 0) {
			activity.versionText.setTextColor(Color.parseColor("#14a0e6"));
			activity.versionText.setOnClickListener(new BrushLittle2SubmitClick(this));
		} else {
			// Emptying the field only greys the text; a click listener set earlier stays attached.
			activity.versionText.setTextColor(Color.rgb(0x99, 0x99, 0x99));
		}
	}
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}
	@Override
	public void afterTextChanged(Editable s) {
	}
}
