/*
 * Wallet button: without network it runs the network check; otherwise it sets currentStep to 1 and
 * calls checkPermissions.
 */
package com.quatavo.sdk.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.quatavo.sdk.core2.SdkUtil;

final class PersonalCenterWalletClick implements OnClickListener{
	private AGPersonalCenterActivity activity;
	
	PersonalCenterWalletClick(AGPersonalCenterActivity agPersonalCenterActivity) {
		this.activity = agPersonalCenterActivity;
	}

	@Override
	public void onClick(View v) {
		if(!SdkUtil.isNetworkAvailable(activity)){
			activity.checkNetwork();
			return;
		}
	//记录入口编号1后继续
	activity.currentStep = 1;
	activity.checkPermissions();
	}

}
