/*
 * Sets SdkConfig.logoutFromCenter to true before calling the manager's Logout(), so the flag is
 * already set while Logout runs.
 */
package com.quatavo.sdk.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.quatavo.sdk.core.SdkConfig;
import com.quatavo.sdk.manager.AnGuoManager;

/**
 * Logout button; state is reached through SdkConfig.
 */
final class PersonalCenterLogoutClick implements OnClickListener{
	@Override
	public void onClick(View v) {
		SdkConfig.logoutFromCenter = true;
		AnGuoManager.Instance().Logout();
	}

}
