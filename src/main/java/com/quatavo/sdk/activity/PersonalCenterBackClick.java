/*
 * Finishes the personal centre, then 500 ms later runs PersonalCenterBubbleRunnable, which asks
 * the manager to show the floating bubble again.
 */
package com.quatavo.sdk.activity;

import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;

final class PersonalCenterBackClick implements OnClickListener{
	private AGPersonalCenterActivity activity;
	
	PersonalCenterBackClick(AGPersonalCenterActivity agPersonalCenterActivity) {
		this.activity = agPersonalCenterActivity;
	}

	@Override
	public void onClick(View v) {
		this.activity.finish();
		// This Handler is bound to the looper of the thread running onClick.
		Handler handler = new Handler();
		handler.postDelayed(new PersonalCenterBubbleRunnable(), 500);
	}

}
