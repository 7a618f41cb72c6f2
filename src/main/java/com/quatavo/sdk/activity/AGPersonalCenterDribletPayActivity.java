package com.quatavo.sdk.activity;

import android.content.Intent;

import com.quatavo.sdk.util.PreferenceManager;
import com.quatavo.sdk.manager.ActionResult;
import com.quatavo.sdk.manager.ActionType;
import com.quatavo.sdk.manager.AGCallBack;

/**
 * 零钱充值密码验证
 */
public class AGPersonalCenterDribletPayActivity extends AGBasicActivity implements AGCallBack{
	@Override
	protected final void initView() {
		initWindow();
		// The layout, view ids and title string are looked up by name at runtime, so those names
		// must exist in the package's resources.
		int layoutId = PreferenceManager.getResourceId(getBaseContext(), "layout", "ag_personal_center_dialog_pwd");
		rootView = inflater.inflate(layoutId, null);
		setContentView(rootView);
		findTitleViews();
		rootView.findViewById(PreferenceManager.getResourceId(getBaseContext(), "id", "et_pwd"));
		rootView.findViewById(PreferenceManager.getResourceId(getBaseContext(), "id", "btn_sure"));
		SureClickListener msureClick = new SureClickListener(this);
		closeButton.setOnClickListener(msureClick);
		initDialogTitleBar();
		setTitleText(getResources().getString(PreferenceManager.getResourceId(getBaseContext(), "string", "ag_pay_red_packet_tv14")));
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 111 with RESULT_OK reaches handleResultOk; cancelled results and other
		// request codes are ignored.
		if(resultCode == RESULT_OK && requestCode == 111){
			handleResultOk();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * 回调类
	 */
	@Override
	public void OnCallBack(ActionType type, ActionResult result) {
	}
}
