/*
 * Lists the sub-user names held in SdkConfig.subUserList and switches the logged-in sub-user when
 * an ACTION_PC_WALLET_LOGIN response arrives. initContent builds one row per sub-user, marks the
 * row matching SdkConfig.subUserName, and hands list, back and add clicks to separate listener
 * classes. onActivityResult appends a newly added sub-user to both the row list and
 * SdkConfig.subUserList. OnCallBack copies the response's data fields into SdkConfig, inserts or
 * updates the local user record keyed by guid, notifies SdkConfig.loginCallBack and schedules a
 * return runnable one second later. On any failure it puts the marker back on loginIndex and shows
 * the error view.
 */
package com.quatavo.sdk.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.quatavo.sdk.adapter.BrushLittleAdapter;
import com.quatavo.sdk.bean.BobbleSubUserList;
import com.quatavo.sdk.bean.BrushLittleBean;
import com.quatavo.sdk.bean.UserInfoLogin;
import com.quatavo.sdk.core.SdkConfig;
import com.quatavo.sdk.core2.ActivityStack;
import com.quatavo.sdk.core2.Logger;
import com.quatavo.sdk.core2.SdkUtil;
import com.quatavo.sdk.manager.AGCallBack;
import com.quatavo.sdk.manager.AnGuoManager;
import com.quatavo.sdk.manager.RequestAction;
import com.quatavo.sdk.manager.ActionResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
* 类说明:刷小号页面界面
* <p/>
*/
public class AGPersonalCenterBrushLittleActivity extends AGBasicActivity implements AGCallBack {
	/**
	 * Used as the line tag when logging the raw response in OnCallBack.
	 */
	private static final String TAG = AGPersonalCenterBrushLittleActivity.class.getSimpleName();
	// 列表
	private ListView listView;
	private LinearLayout addLayout;

	// 点击的项的位置
	int clickedIndex;
	// 当前登录小号的位置
	int loginIndex;

	/**
	 * Rows backing the adapter, one per sub-user name, in the same order as SdkConfig.subUserList
	 * when the screen is built; clickedIndex and loginIndex index into it.
	 */
	ArrayList<BrushLittleBean> brushList;
	ArrayList<BrushLittleBean> displayList;

	/**
	 * Created once in initContent over brushList; onActivityResult and the failure branches of
	 * OnCallBack null-check it or use it directly.
	 */
	BrushLittleAdapter adapter;

	@Override
	protected final void initContent() {
		// Orientation is applied before the layout is inflated and set as content.
		applyOrientation();
		// Layout and view ids are looked up by resource name at run time, so renaming a resource
		// breaks the lookup rather than the build.
		int layoutId = SdkUtil.getResourceId(getBaseContext(), "layout",
				"ag_personal_center_brush_little");
		titleBarView = layoutInflater.inflate(layoutId, null);
		setContentView(titleBarView);
		// Cleared on every entry to this screen, before any rows are built.
		SdkConfig.brushLittleState = "";

		Map<String, String> params = new HashMap<String, String>();
		String username = getIntent().getStringExtra("clickuname");

		brushList = new ArrayList<BrushLittleBean>();
		displayList = brushList;

		// subUsers refers to the shared SdkConfig list itself, so the add in onActivityResult is
		// seen through this field too.
		subUsers = SdkConfig.subUserList;
		// With a null or empty shared list, the screen shows no rows, and loginIndex stays 0.
		if (subUsers != null && subUsers.size() > 0) {
			for (int i = 0; i < subUsers.size(); i++) {
				BrushLittleBean brush_tmp = new BrushLittleBean();
				brush_tmp.setName(subUsers.get(i).getSub_user_name());
				// Only the row whose name equals SdkConfig.subUserName is marked visible. If no
				// name matches, loginIndex stays 0.
				if (SdkConfig.subUserName.equals(subUsers.get(i).getSub_user_name())) {
					brush_tmp.setVisible(true);
					loginIndex = i;
				} else {
					brush_tmp.setVisible(false);
				}
				brushList.add(brush_tmp);
				// displayList is the same object as brushList, not a copy, so changing one changes
				// the other.
				displayList = brushList;
			}
		}

		closeButton = (ImageView) titleBarView.findViewById(SdkUtil.getResourceId(
				getBaseContext(), "id", "ag_title_close"));
		backButton = (ImageView) titleBarView.findViewById(SdkUtil.getResourceId(
				getBaseContext(), "id", "ag_title_goback"));
		titleText = (TextView) titleBarView.findViewById(SdkUtil.getResourceId(
				getBaseContext(), "id", "ag_title_tv"));
		versionText = (TextView) titleBarView.findViewById(SdkUtil.getResourceId(
				getBaseContext(), "id", "ag_title_tv_version"));
		listView = (ListView) titleBarView.findViewById(SdkUtil.getResourceId(
				getBaseContext(), "id", "ag_listview"));
		addLayout = (LinearLayout) titleBarView.findViewById(SdkUtil.getResourceId(
				getBaseContext(), "id", "ag_ll_add"));

		// 设置adapter
		adapter = new BrushLittleAdapter(this, brushList);
		listView.setAdapter(adapter);
		listView.setSelector(android.R.color.transparent);

		backButton.setOnClickListener(new BrushLittleBackClick(this));
		addLayout.setOnClickListener(new BrushLittleAddClick(this));
		listView.setOnItemClickListener(new BrushLittleItemClickListener(this));

		// Only the back button is left in the title bar.
		hideCloseButton();

		String title = (String) getResources().getString(
				SdkUtil.getResourceId(getBaseContext(), "string",
						"ag_pc_flush_little"));
		setTitleText(title);

		// Pushed only after all views and listeners are set up.
		ActivityStack.push(this);
	}

	@Override
	final void onPermissionsReady() {

	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a RESULT_OK (-1) result for request code 101 with a non-null Intent adds a row;
		// anything else is ignored.
		if (resultCode == -1 && requestCode == 101) {
			if (data != null) {
				String username = data.getStringExtra("et_brush_little_str");
				String guid = data.getStringExtra("sub_guid");

				BrushLittleBean brush_tmp = new BrushLittleBean();
				brush_tmp.setName(username);
				// A new sub-user is never marked as the logged-in row.
				brush_tmp.setVisible(false);
				brushList.add(brush_tmp);
				if (adapter != null) {
					adapter.setBrushes(brushList);
					adapter.notifyDataSetChanged();
				}

				BobbleSubUserList add = new BobbleSubUserList();
				add.setSub_user_name(username);
				add.setSub_guid(guid);
				// The same name and guid go into the shared list, so the next initContent rebuilds
				// this row from it.
				SdkConfig.subUserList.add(add);
			}
		}
	}

	@Override
	public void OnCallBack(RequestAction requesetAction, ActionResult result) {
		switch (requesetAction) {
			// 刷小号接口
			case ACTION_PC_WALLET_LOGIN:
				Logger.logMessage("AGSdkLog", "刷小号接口调式1");
				Logger.logMessageWithTag("AGSdkLog", result.response, Logger.formatWithLine(TAG));
				// A code of -1 is shown as a network timeout, and the break skips all response
				// parsing.
				if (result.code == -1) {
					errorMessageView.setText(SdkUtil.getResourceId(
							getApplicationContext(), "string",
							"ag_link_network_timeout"));
					showDialog(errorView);
					break;
				}

				// An empty response body goes straight to the "服务器忙" failure branch below.
				if (null != result.response.toString() && !"".equals(result.response.toString())) {
					try {
						JSONObject brushListObject = new JSONObject(result.response.toString());
						// getJSONObject throws JSONException when "data" is missing or not an
						// object, which lands in the catch branch rather than the else branch.
						JSONObject data = brushListObject.getJSONObject("data");
						if (null != data) {
							// The tapped row's name becomes selectedSubUserName and then subUserName.
							// initContent compares subUserName to mark the logged-in row.
							SdkConfig.selectedSubUserName = brushList.get(clickedIndex).getName();
							UserInfoLogin accounts = new UserInfoLogin();
							// Each field is copied only when present and non-null, so an absent
							// key keeps the previous SdkConfig value.
							if (!data.isNull("guid")) {
								SdkConfig.guid = data.getString("guid");
							}
							if (!data.isNull("last_login")) {
								SdkConfig.lastLogin = data.getString("last_login");
							}
							if (!data.isNull("passport_id")) {
								SdkConfig.passportId = data.getString("passport_id");
							}
							if (!data.isNull("tel_binded_status")) {
								SdkConfig.telBindedStatus = data.getString("tel_binded_status");
							}
							SdkConfig.subUserName = SdkConfig.selectedSubUserName;
							if (!data.isNull("this_login")) {
								SdkConfig.thisLogin = data.getString("this_login");
							}
							if (!data.isNull("token")) {
								SdkConfig.token = data.getString("token");
							}
							if (!data.isNull("token_key")) {
								SdkConfig.tokenKey = data.getString("token_key");
							}
							if (!data.isNull("user_name")) {
								SdkConfig.userName = data.getString("user_name");
							}
							if (!data.isNull("user_tel")) {
								SdkConfig.userTel = data.getString("user_tel");
							}
							if (!data.isNull("user_guid")) {
								SdkConfig.userGuid = data.getString("user_guid");
							}
							accounts.setToken_key(SdkConfig.tokenKey);
							accounts.setUsername(SdkConfig.userName);
							accounts.setUid(SdkConfig.guid);
							// The guid is the key for both the preference and the local user
							// lookup.
							SdkUtil.putPreference(this, "account", SdkConfig.guid);
							SdkUtil tmpDB = new SdkUtil(getApplicationContext());
							// The saved username comes from the "queryCondition" preferences,
							// defaulting to "" when unset.
							savedUsername = SdkConfig.appContext.getSharedPreferences(
									"queryCondition", MODE_PRIVATE).getString("username", "");
							// An empty or null stored token for this guid means no local record
							// yet, so a full row is inserted. Otherwise the existing row is
							// updated, and that call passes neither userName nor platId.
							String token = tmpDB.getToken(SdkConfig.guid);
							if (TextUtils.isEmpty(token)) {
								tmpDB.insertUser(SdkConfig.guid,
										SdkConfig.lastLogin, SdkConfig.passportId, SdkConfig.subUserName,
										SdkConfig.telBindedStatus, SdkConfig.thisLogin,
										SdkConfig.token,
										SdkConfig.tokenKey, SdkConfig.userName,
										SdkConfig.userTel, SdkConfig.userGuid,
										SdkConfig.platId, savedUsername);
							} else {
								tmpDB.updateUser(SdkConfig.guid,
										SdkConfig.token, SdkConfig.thisLogin,
										SdkConfig.lastLogin, SdkConfig.passportId,
										SdkConfig.subUserName, SdkConfig.telBindedStatus,
										SdkConfig.tokenKey,
										SdkConfig.userTel, SdkConfig.userGuid, savedUsername);
							}

							Toast toast = Toast.makeText(getApplicationContext(),
									"切换成功", Toast.LENGTH_LONG);
							toast.show();
							if (SdkConfig.loginCallBack != null) {
								// accounts carries only the token key, user name and guid taken
								// from SdkConfig after the copy above.
								SdkConfig.loginCallBack.onLoginSuccess(accounts);
							}
							// SdkConfig.appContext must be an Activity here, or the cast throws.
							AnGuoManager.Instance().isShowBobble((Activity) SdkConfig.appContext,
									true);
							// The runnable runs 1000 ms later on the Looper of the thread that
							// calls OnCallBack.
							new Handler().postDelayed(new BrushLittleReturnRunnable(this), 1000);
						} else {
							if (SdkConfig.loginCallBack != null) {
								SdkConfig.loginCallBack.onLoginFailed("failed");
							}
							// Every row is unmarked, and then only the row at loginIndex is
							// marked, so the list again shows the sub-user that was logged in
							// before. This needs at least one row, because get(loginIndex) throws
							// on an empty list.
							for (BrushLittleBean bean : displayList) {
								bean.setVisible(false);
							}
							displayList.get(loginIndex).setVisible(true);
							adapter.setBrushes(displayList);
							adapter.notifyDataSetChanged();
							errorMessageView.setText("没有数据");
							showDialog(errorView);
						}

					} catch (JSONException e) {
						if (SdkConfig.loginCallBack != null) {
							SdkConfig.loginCallBack.onLoginFailed("failed");
						}
						// Same marker restore as the other failure branches; only the error text
						// differs.
						for (BrushLittleBean bean : displayList) {
							bean.setVisible(false);
						}
						displayList.get(loginIndex).setVisible(true);
						adapter.setBrushes(displayList);
						adapter.notifyDataSetChanged();
						errorMessageView.setText("服务器忙");
						showDialog(errorView);
					}
				} else {
					if (SdkConfig.loginCallBack != null) {
						SdkConfig.loginCallBack.onLoginFailed("failed");
					}
					for (BrushLittleBean bean : displayList) {
						bean.setVisible(false);
					}
					displayList.get(loginIndex).setVisible(true);
					adapter.setBrushes(displayList);
					adapter.notifyDataSetChanged();
					errorMessageView.setText("服务器忙");
					showDialog(errorView);
				}
				break;
		}
	}

	/**
	 * 功能:切换小号登录确认对话框
	 */
	static void showSwitchDialog(AGPersonalCenterBrushLittleActivity activity) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setMessage("是否切换小号登录！");
		builder.setTitle("提示");
		builder.setCancelable(false);
		builder.setPositiveButton("确认", new LogoutConfirmListener(activity));
		builder.setNegativeButton("取消", new BrushLittleConfirmClickListener(activity));
		builder.create().show();
	}

	/**
	 * Filled from preferences in OnCallBack and passed to both insertUser and updateUser.
	 */
	private String savedUsername;
	private List<BobbleSubUserList> subUsers;

}
