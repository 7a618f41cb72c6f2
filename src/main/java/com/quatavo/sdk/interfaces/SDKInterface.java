/*
 * Contract for an SDK implementation: Init gets the host Activity and an InitCallBack, and Login,
 * Pay, Logout and Exit each take their own callback type. The On* methods receive the host
 * Activity's lifecycle and result events.
 */
package com.quatavo.sdk.interfaces;

import android.app.Activity;
import android.content.Intent;

import com.quatavo.sdk.bean.PayInfo;

public interface SDKInterface {
	void Init(Activity activity, InitCallBack initCallBack);
	void Login(LoginCallBack loginCallBack);
	void Pay(PayInfo payInfo, PayCallBack payCallBack);
	void Logout(LogoutCallBack logoutCallBack);
	void Exit(ExitCallBack exitCallBack);
	void FloatApi(boolean visible);
	String GetChannelId();
	void OnActivityResult(Activity activity, int requestCode, int resultCode, Intent data);
	void OnReStart(Activity activity);
	void OnResume(Activity activity);
	void OnPause(Activity activity);
	void OnStop(Activity activity);
	void OnDestory(Activity activity);
}
