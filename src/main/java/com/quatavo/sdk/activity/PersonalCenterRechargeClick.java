/*
 * The button passes the ad URL and a charge flag of "2" to the recharge screen.
 */
package com.quatavo.sdk.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.quatavo.sdk.core.SdkConfig;

/**
 * Opens the wallet recharge screen; rechargeWalksHistory is set to true first.
 */
final class PersonalCenterRechargeClick implements OnClickListener{
	private AGPersonalCenterActivity activity;
	
	PersonalCenterRechargeClick(AGPersonalCenterActivity agPersonalCenterActivity) {
		this.activity = agPersonalCenterActivity;
	}

	@Override
	public void onClick(View v) {
		SdkConfig.rechargeWalksHistory = true;
		Intent intent = new Intent(activity.getBaseContext(), AGPersonalCenterWalletRechargeActivity.class);
		// ad_url is empty when either bobbleResult or its ad object is null; otherwise it is the
		// ad's URL, which may itself be null.
		intent.putExtra("ad_url", activity.bobbleResult!=null?(activity.bobbleResult.getAd()!=null?activity.bobbleResult.getAd().getUrl():""):"");
		intent.putExtra("charge_flag", "2");
		activity.startActivity(intent);
	}

}
