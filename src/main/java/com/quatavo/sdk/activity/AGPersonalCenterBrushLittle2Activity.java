/*
 * Screen for registering a sub account. initContent builds the layout from resource names, wires
 * the back, focus and text listeners, and sets the title. onPermissionsReady shows the progress
 * bar and sends requestData through ApiClient.registerSubAccount, with this activity as the
 * callback. OnCallBack hides the progress bar and parses the JSON reply. On success it finishes
 * with the entered name and the new sub_guid; on any failure it shows errorView instead.
 */
package com.quatavo.sdk.activity;

import android.content.Intent;
import android.graphics.Color;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.quatavo.sdk.core.SdkConfig;
import com.quatavo.sdk.manager.AGCallBack;
import com.quatavo.sdk.manager.ActionResult;
import com.quatavo.sdk.manager.ApiClient;
import com.quatavo.sdk.manager.RequestAction;
import com.quatavo.sdk.core2.Logger;
import com.quatavo.sdk.core2.SdkUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 注册小号2
 */

public class AGPersonalCenterBrushLittle2Activity extends AGBasicActivity implements
		AGCallBack {
	/**
	 * 小号输入框
	 */
	EditText brushLittleInput;
	/**
	 * 小号输入框的输入文字
	 */
	String brushLittleText;

	/**
	 * Body passed to registerSubAccount; it starts as an empty string.
	 */
	String requestData="";
	@Override
	protected final void initContent() {

		applyOrientation();
		// Layout and view ids are looked up by name at runtime, so resources with exactly these
		// names must exist in the app package.
		titleBarView = layoutInflater.inflate(
				SdkUtil.getResourceId(getBaseContext(), "layout",
						"ag_personal_center_brush_little2"), null);
		setContentView(titleBarView);

		closeButton = (ImageView) titleBarView.findViewById(SdkUtil
				.getResourceId(getBaseContext(), "id", "ag_title_close"));
		backButton = (ImageView) titleBarView.findViewById(SdkUtil
				.getResourceId(getBaseContext(), "id", "ag_title_goback"));
		titleText = (TextView) titleBarView.findViewById(SdkUtil
				.getResourceId(getBaseContext(), "id", "ag_title_tv"));
		brushLittleInput = (EditText) titleBarView.findViewById(SdkUtil
				.getResourceId(getBaseContext(), "id", "ag_et_brush_little"));
		versionText = (TextView) titleBarView.findViewById(SdkUtil
				.getResourceId(getBaseContext(), "id",
						"ag_title_tv_version"));
		// Grey version label, RGB 153 on each channel.
		versionText.setTextColor(Color.rgb(153,153,153));
		backButton.setOnClickListener(new BrushLittle2BackClick(this));
		brushLittleInput.setOnFocusChangeListener(new BrushLittle2FocusListener(this));
		brushLittleInput.addTextChangedListener(new BrushLittle2TextWatcher(this));
		hideCloseButton();
		showVersionText();
		
		setTitleText(getResources().getString(SdkUtil.getResourceId(getBaseContext(), "string", "ag_pc_account_brush_little2")));
	}


	@Override
	final void onPermissionsReady() {
		if (progressBar != null && !progressBar.isShowing()) {
			progressBar.show();
		}
		// This activity is the AGCallBack, so the reply arrives in OnCallBack below.
		ApiClient.registerSubAccount( requestData, this);
		// The version label stays unclickable while the request is pending and is re-enabled at
		// the start of OnCallBack.
		versionText.setClickable(false);
		
	}

	@Override
	public void OnCallBack(RequestAction action, ActionResult result) {
		versionText.setClickable(true);
	
		Logger.logMessage("AGSdkLog", "完成小号=" + result.response);

		if (progressBar != null && progressBar.isShowing()) {
			progressBar.hide();
		}
		// Code -1 is shown as a network timeout and returns before the action is examined.
		if (result.code == -1) {
			errorMessageView.setText(SdkUtil.getResourceId(
					getApplicationContext(), "string",
					"ag_link_network_timeout"));
			showDialog(errorView);
			return;
		}
		switch (action) {
		case ACTION_PC_Brush_Little:
			if (result != null && ! SdkUtil.isBlank(result.response) ) {
				try {
					JSONObject json = new JSONObject(result.response.toString());
					// errno is read as a string, so only "0" counts as success; any other value
					// shows the server's errmsg.
					if ("0".equals(json.getString("errno"))) {
						JSONObject jsonData=json.getJSONObject("data");
						// The new sub_guid is kept in SdkConfig.newSubGuid and also returned to
						// the caller.
						SdkConfig.newSubGuid = jsonData.getString("sub_guid");
						Intent intent = new Intent();
						intent.putExtra("et_brush_little_str", brushLittleText);
						intent.putExtra("sub_guid", SdkConfig.newSubGuid);
						
						// The caller reads the results under the keys "et_brush_little_str" and
						// "sub_guid".
						setResult(RESULT_OK, intent);
						
						finish();
					} else {
						errorMessageView.setText(json.getString("errmsg"));
						showDialog(errorView);
					}
				} catch (JSONException e) {
					// Malformed JSON or a missing key falls back to the generic busy message.
					errorMessageView.setText("服务器忙");
					showDialog(errorView);
				}
			}
			else
			{
				errorMessageView.setText("服务器忙");
				showDialog(errorView);
			}
			break;
		// Replies for other actions are ignored.
		default:
			break;
		}
	}

}
