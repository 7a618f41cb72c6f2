/*
 * Swallows clicks so that nothing else acts on them.
 */
package com.quatavo.sdk.activity;

import android.view.View;
import android.view.View.OnClickListener;

final class AccountUpgradeIdleClick implements OnClickListener{
	@Override
	public void onClick(View v) {
		//什么也不做，拦截点击事件
	}

}
