/*
 * Opens the add-sub-account screen for a result, unless the list already holds ten entries.
 */
package com.quatavo.sdk.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

final class BrushLittleAddClick implements OnClickListener{
	private AGPersonalCenterBrushLittleActivity activity;
	
	BrushLittleAddClick(AGPersonalCenterBrushLittleActivity agPersonalCenterBrushLittleActivity) {
		this.activity = agPersonalCenterBrushLittleActivity;
	}

	@Override
	public void onClick(View v) {
		// A null list skips the limit; with 10 or more entries a toast is shown and nothing opens.
		if(null != activity.brushList && activity.brushList.size() >= 10){
			Toast.makeText(activity.getBaseContext(), "最多可以创建10个小号！", Toast.LENGTH_SHORT).show();
			return;
		}
		Intent intent = new Intent(activity.getBaseContext(), AGPersonalCenterBrushLittle2Activity.class);
		// The result comes back to this activity's onActivityResult under request code 101.
		activity.startActivityForResult(intent, 101);
	}

}
