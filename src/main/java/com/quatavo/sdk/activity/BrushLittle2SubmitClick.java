/*
 * Validates the sub-account name typed on the add screen and starts the request flow. The trimmed
 * text goes into brushLittleText and the raw text into requestData. If the network is down, the
 * activity's network check runs instead of its permission check.
 */
package com.quatavo.sdk.activity;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.quatavo.sdk.core2.SdkUtil;

final class BrushLittle2SubmitClick implements OnClickListener{
	private BrushLittle2TextWatcher textWatcher;
	BrushLittle2SubmitClick(BrushLittle2TextWatcher textWatcher) {
		this.textWatcher = textWatcher;
	}
	
	
	@Override
	public void onClick(View v) {
		// A missing input view yields an empty name, which the blank check below then stops.
		textWatcher.activity.brushLittleText = null!=textWatcher.activity.brushLittleInput	?
				textWatcher.activity.brushLittleInput.getText().toString().trim():"";
		// Special characters are rejected with a toast before the blank check, so a name of only
		// spaces passes this test and is stopped by the next one without any message.
		if(SdkUtil.containsSpecialChars(textWatcher.activity.brushLittleText)){
			Toast.makeText(textWatcher.activity.getApplicationContext(), "刷下小号的名称不能有特殊字符", Toast.LENGTH_SHORT).show();		
			return;
		}
		if(SdkUtil.isBlank(textWatcher.activity.brushLittleText)){
			return;
		}
		// requestData keeps the untrimmed text, unlike brushLittleText.
		textWatcher.activity.requestData = textWatcher.activity.brushLittleInput.getText().toString();
		boolean requestStatus = null!=textWatcher.activity.requestData && null!=textWatcher.activity.requestData;
		if(!requestStatus){
			return;
		} else{
			if(!SdkUtil.isNetworkAvailable(textWatcher.activity)){
				textWatcher.activity.checkNetwork();
				return;
			}
			textWatcher.activity.checkPermissions();
		}
	}

}
