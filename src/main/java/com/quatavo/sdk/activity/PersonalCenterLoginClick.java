/*
 * Login button on the personal centre. An empty or all-space password shows a toast. Otherwise it
 * sets currentStep to 4 and hands off to the activity's permission check.
 */
package com.quatavo.sdk.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

final class PersonalCenterLoginClick implements OnClickListener{
	private AGPersonalCenterActivity activity;
	
	PersonalCenterLoginClick(AGPersonalCenterActivity agPersonalCenterActivity) {
		this.activity = agPersonalCenterActivity;
	}

	@Override
	public void onClick(View v) {
		if(TextUtils.isEmpty(activity.passwordEditText.getText().toString().trim())){
			Toast.makeText(activity.getApplicationContext(), "请输入登录密码", Toast.LENGTH_SHORT).show();
			return;
		}
		//记录入口编号4后继续
		activity.currentStep = 4;
		activity.checkPermissions();
	}

}
