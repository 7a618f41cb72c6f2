package com.quatavo.sdk.activity;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Consumes clicks with no action.
 */
final class AccountUpgradeEmptyClick implements OnClickListener{
	
	@Override
	public void onClick(View v) {
		//拦截点击，不做处理
	}

}
