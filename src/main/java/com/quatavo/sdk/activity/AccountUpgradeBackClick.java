/*
 * Closes the account upgrade screen when its back control is clicked, by calling finish() on the
 * activity passed in.
 */
package com.quatavo.sdk.activity;

import android.view.View;
import android.view.View.OnClickListener;

final class AccountUpgradeBackClick implements OnClickListener{
	private AGPersonalCenterAccountUpgradeActivity activity;
	
	AccountUpgradeBackClick(AGPersonalCenterAccountUpgradeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.finish();
	}

}
