/*
 * Runs account registration: it reads a username and password, checks them locally, and sends the
 * request once the network and permission checks pass. attemptRegister validates the inputs and,
 * when checkNetwork passes, calls checkPermissions. onPermissionsReady shows progress and posts
 * RegisterUserSubmitRunnable two seconds later, and OnCallBack handles the ACTION_REGISTER result.
 * On success the response fields go into SdkConfig's static fields, the preferences and the local
 * user store, the game's login callback is told, ActivityStack.finishAll is called and a
 * screenshot task is scheduled. The static helpers choose a storage root for the screenshot,
 * falling back to mount points read from vold.fstab when external storage is not mounted.
 */
package com.quatavo.sdk.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.quatavo.sdk.bean.BobbleResultData;
import com.quatavo.sdk.bean.RegisterUserResultInfo;
import com.quatavo.sdk.bean.UserInfoLogin;
import com.quatavo.sdk.core.SdkConfig;
import com.quatavo.sdk.core2.ActivityStack;
import com.quatavo.sdk.core2.BubbleCallback;
import com.quatavo.sdk.core2.Logger;
import com.quatavo.sdk.core2.ResponseParser;
import com.quatavo.sdk.core2.SdkUtil;
import com.quatavo.sdk.manager.ActionResult;
import com.quatavo.sdk.manager.AGCallBack;
import com.quatavo.sdk.manager.AnGuoManager;
import com.quatavo.sdk.manager.RequestAction;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Acts as its own AGCallBack, so OnCallBack below receives the outcome of each RequestAction.
 */
public class AGRegisterUserActivity extends AGBasicActivity implements
		AGCallBack {
	EditText usernameInput;
	EditText passwordInput;
	ImageView clearUsernameIcon;
	ImageView clearPasswordIcon;
	/**
	 * Trimmed text of usernameInput, set by attemptRegister and read again in OnCallBack, so the
	 * stored username is what was typed when the request was made.
	 */
	String username;
	private TextView phoneLabel;
	private Button registerButton;

	/**
	 * Trimmed password set by attemptRegister; it starts as an empty string rather than null.
	 */
	String password="";

	@Override
	protected final void initContent() {
		// The layout and every view are looked up by resource name through SdkUtil.getResourceId,
		// not by R constants. titleBarView holds the inflated root and is set before initTitleBar
		// runs.
		applyOrientation();
		this.titleBarView = this.layoutInflater
				.inflate(
						SdkUtil.getResourceId(getApplicationContext(), "layout",
								"ag_register_user"), null);
		setContentView(this.titleBarView);
		initTitleBar();
		phoneLabel = (TextView) titleBarView.findViewById(SdkUtil
				.getResourceId(getApplicationContext(), "id",
						"ag_tv_register_phone"));
		usernameInput = (EditText) findViewById(SdkUtil
				.getResourceId(getApplicationContext(), "id",
						"ag_et_input_username"));
		passwordInput = (EditText) findViewById(SdkUtil
				.getResourceId(getApplicationContext(), "id",
						"ag_et_input_login_password"));
		registerButton = (Button) findViewById(SdkUtil
				.getResourceId(getApplicationContext(), "id",
						"ag_btn_register_user"));

		clearUsernameIcon = (ImageView) findViewById(SdkUtil.getResourceId(
				getApplicationContext(), "id", "ag_clear_user"));
		clearPasswordIcon = (ImageView) findViewById(SdkUtil.getResourceId(
				getApplicationContext(), "id", "ag_clear_password"));
		this.hideBackButton();
		this.showTitleLogo();
		this.hideCloseButton();
		this.hideTitleText();

		phoneLabel.setOnClickListener(new RegisterUserPhoneClickListener(this));
		registerButton.setOnClickListener(new RegisterUserActionClickListener(this));
		usernameInput.setOnFocusChangeListener(new RegisterUserFocusListener(this));
		passwordInput.setOnFocusChangeListener(new RegisterUserPasswordFocusListener(this));
		SdkUtil.addTextWatcher(usernameInput, clearUsernameIcon);
		SdkUtil.addTextWatcher(passwordInput, clearPasswordIcon);
		clearUsernameIcon.setOnClickListener(new RegisterUserClearListener(this));
		clearPasswordIcon.setOnClickListener(new RegisterUserPasswordClearListener(this));
		// Pushed onto ActivityStack; OnCallBack calls ActivityStack.finishAll after a successful
		// registration.
		ActivityStack.push(this);
	}

	@Override
	final void onPermissionsReady() {
		// The request is not sent here: progress is shown first, and RegisterUserSubmitRunnable
		// runs 2000 ms later on this thread's Looper.
		showProgress();
		new Handler().postDelayed(new RegisterUserSubmitRunnable(this), 2000L);
	}

	/**
	 * 注册
	 */
	protected final void attemptRegister() {
		// Both fields are trimmed, so input made only of spaces counts as empty and shows the
		// ag_account_null message in the error dialog.
		username = usernameInput.getText().toString().trim();
		password = passwordInput.getText().toString().trim();
		if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
			this.errorMessageView.setText(getString(SdkUtil.getResourceId(
					getApplicationContext(), "string", "ag_account_null")));
			this.showDialog(this.errorView);
		} else {
			// When checkNetwork returns false, this method does nothing more.
			if (checkNetwork()) { /* 验证网络 */
				checkPermissions();
			}
		}
	}

	@Override
	public void OnCallBack(RequestAction action, ActionResult result) {
		// The progress shown in onPermissionsReady is hidden first, whatever the outcome.
		this.hideProgress();
		// A code of -1 is shown as a network timeout; any other code goes on to read the response.
		if (result.code == -1) {
			this.errorMessageView.setText(SdkUtil.getResourceId(getApplicationContext(),
					"string", "ag_link_network_timeout"));
			 this.showDialog(errorView);
		} else {
			Logger.logMessage("AGSdkLog", "用户名注册接口调式");
			Logger.logMessageWithTag("AGSdkLog", "用户名注册返回的json串长度="
					+ (result.response == null ? 0 : result.response.length()),
					Logger.formatWithLine("AGRegisterUserActivity"));

			// Only ACTION_REGISTER is handled; any other action only gets the log lines above.
			switch (action) {

			case ACTION_REGISTER:
				// An empty response, one that parses to null or has no errno, and an error without
				// errmsg show "服务器忙".
				if (!TextUtils.isEmpty(result.response)) {
					RegisterUserResultInfo userInfo = ResponseParser.parseRegisterUserResult(
									result.response);

					BobbleResultData bobbleData = new BobbleResultData();
					if (userInfo != null && userInfo.getErrno() != null && !TextUtils.isEmpty(userInfo.getErrno())) {
						// Only errno "0" counts as success. Any other errno shows errmsg, and tells
						// the game, when errmsg is non-empty.
						if (userInfo.getErrno().equals("0")) {

							// The typed username, not the server's user_name, is saved under the
							// "username" preference and in SdkConfig.loginName.
							SdkUtil.putPreference(this,
									"username",
									username);
							SdkConfig.loginName = username;
							// When data is null, errno "0" only saves the username: no session
							// fields, no callback, no toast, no dialog.
							if (userInfo.getData() != null) {
								if (userInfo.getData().getFloat_conf() != null) {
									bobbleData.setFloat_conf(userInfo.getData().getFloat_conf());
								}
								if (userInfo.getData().getAd() != null) {
									bobbleData.setAd(userInfo.getData().getAd());
								}
								// bobbleResult is replaced even when float_conf and ad are both
								// absent, which leaves an empty BobbleResultData.
								SdkConfig.bobbleResult = bobbleData;
								SdkConfig.isShowFloat = true;
								UserInfoLogin info = new UserInfoLogin();
								// Every session field is copied into SdkConfig before the
								// preference, the local store and the callback below read it.
								SdkConfig.guid = userInfo.getData()
										.getGuid();
								SdkConfig.lastLogin = userInfo.getData()
										.getLast_login();
								SdkConfig.passportId = userInfo.getData()
										.getPassport_id();
								SdkConfig.subUserName = userInfo.getData()
										.getSub_user_name();
								SdkConfig.telBindedStatus = userInfo.getData()
										.getTel_binded_status();
								SdkConfig.thisLogin = userInfo.getData()
										.getThis_login();
								SdkConfig.token = userInfo.getData()
										.getToken();
								SdkConfig.tokenKey = userInfo.getData()
										.getToken_key();
								SdkConfig.userName = userInfo.getData()
										.getUser_name();
								SdkConfig.userTel = userInfo.getData()
										.getUser_tel();

								// The login callback gets guid as uid, tokenKey as
								// token key and userName as username.
								info.setUid(SdkConfig.guid);
								info.setToken_key(SdkConfig.tokenKey);
								info.setUsername(SdkConfig.userName);

								// The guid is also stored under the "account" preference.
								SdkUtil.putPreference(this, "account",
										SdkConfig.guid);
								SdkUtil sdkUtil = new SdkUtil(
										getApplicationContext());
								// An empty stored token for this guid is taken to mean the user is
								// not in the local store yet, so a row is inserted; otherwise the
								// row is updated. The two calls take different argument lists and
								// orders, so each must match its own signature in SdkUtil.
								if (TextUtils.isEmpty(sdkUtil
										.getToken(SdkConfig.guid))) {
									sdkUtil.insertUser(
											SdkConfig.guid,
											SdkConfig.lastLogin,
											SdkConfig.passportId,
											SdkConfig.subUserName,
											SdkConfig.telBindedStatus,
											SdkConfig.thisLogin,
											SdkConfig.token,
											SdkConfig.tokenKey,
											SdkConfig.userName,
											SdkConfig.userTel,
											SdkConfig.userGuid,
											SdkConfig.platId, username);
								} else {
									sdkUtil.updateUser(
											SdkConfig.guid,
											SdkConfig.token,
											SdkConfig.thisLogin,
											SdkConfig.lastLogin,
											SdkConfig.passportId,
											SdkConfig.subUserName,
											SdkConfig.telBindedStatus,
											SdkConfig.tokenKey,
											SdkConfig.userTel,
											SdkConfig.userGuid, username);
								}
								Toast.makeText(getApplicationContext(),
										"注册成功,已经登录", Toast.LENGTH_SHORT).show();
								// The game is told of success only when it has registered a login
								// callback.
								if (SdkConfig.loginCallBack != null) {
									SdkConfig.loginCallBack
											.onLoginSuccess(info);
								}
								// RegisterUserScreenshotTask runs one second later, after the rest
								// of this branch, including finishAll, has already run.
								new Handler().postDelayed(
										new RegisterUserScreenshotTask(this), 1000L);
								// SdkConfig.appContext is cast to Activity here, so it has to hold
								// an Activity when this runs.
								AnGuoManager.Instance().isShowBobble((Activity) SdkConfig.appContext, true);
								ActivityStack.finishAll();
								BubbleCallback.checkNetworkAndDelay(this.getApplicationContext(), this.errorMessageView, this.errorView, this.dialog);

								// A message in data opens AGMessageActivity with its url in the
								// "messageUrl" extra, started after finishAll has been called.
								if (userInfo.getData().getMessage() != null) {
									Intent intent = new Intent(
											getApplicationContext(),
											AGMessageActivity.class);
									intent.putExtra("messageUrl", userInfo
											.getData().getMessage()
											.getUrl());
									startActivity(intent);
								}
							}

						} else {
							// onLoginFailed gets errmsg only in this branch; an empty errmsg shows
							// the busy text without calling the game.
							if (userInfo.getErrmsg() != null && !TextUtils.isEmpty(userInfo.getErrmsg())) {
								if (SdkConfig.loginCallBack != null) {
									SdkConfig.loginCallBack
											.onLoginFailed(userInfo
													.getErrmsg());
								}
								Logger.logMessage("AGSdkLog",
								"用户注册错误返回码=" + userInfo.getErrno());
								this.errorMessageView.setText(userInfo.getErrmsg());
								this.showDialog(errorView);
							} else {
								this.errorMessageView.setText("服务器忙");
								this.showDialog(errorView);
							}
						}
					} else {
						this.errorMessageView.setText("服务器忙");
						this.showDialog(errorView);
					}
				}else{
					this.errorMessageView.setText("服务器忙");	
					this.showDialog(errorView);
				}


				break;
			}

		}

	}
	/**
	 * Returns the external storage root when it is mounted. Otherwise each mount point from
	 * getMountPointList that is a writable directory is tested by making and deleting a
	 * timestamped directory. The last writable directory in the list decides the result: its path
	 * if the test passes, null if it fails. The result is also null when no mount point is a
	 * writable directory.
	 */
	static String getScreenshotDirectory() {
		String path = null;
		boolean sdCardExist = Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
		if (sdCardExist) {
			File file = Environment.getExternalStorageDirectory();
			path = file.getAbsolutePath();
		} else {
			ArrayList mountPointList = getMountPointList();
			int count = mountPointList.size();
			for (int i = 0; i < count; i++) {
				String mountpoint = (String) mountPointList.get(i);
				File file = new File(mountpoint);
				if (file.isDirectory()) {
					if (file.canWrite()) {
						path = file.getAbsolutePath();
						// The ddMMyyyy_HHmmss timestamp keeps the test name from matching an
						// existing directory, since mkdirs returns false for one that already
						// exists.
						String testWritable = "test_"
								+ new SimpleDateFormat("ddMMyyyy_HHmmss")
										.format(new Date());
						File testF = new File(path, testWritable);
						if (testF.mkdirs()) {
							testF.delete();
						} else {
							path=null;
						}
					}
				}
			}
			// Rebuilding through File returns the path in absolute form.
			if (path != null) {
				File df = new File(path);
				path = df.getAbsolutePath();
			}
		}
		return path;
	}
	/**
	 * Splits vold.fstab on single spaces and, for each token containing dev_mount, takes the token
	 * two places later as the mount path, keeping it if it exists. Example: "dev_mount sdcard
	 * /mnt/sdcard auto" gives /mnt/sdcard. Because only spaces separate tokens, the path must sit
	 * exactly two space-separated tokens after the dev_mount token.
	 */
	private static ArrayList<String> getMountPointList(){
		String vold = SdkUtil.readFileToString("/system/etc/vold.fstab");
		String[] lines = vold.split(" ");
		ArrayList list = new ArrayList();
		for (int i = 0; i < lines.length; i++) {
			String value = lines[i];
			if (value.contains("dev_mount")) {
				String path = lines[(i + 2)];
				File f = new File(path);
				if (f.exists()) {
					list.add(lines[(i + 2)]);
				}
			}
		}
		return list;
	}

	/**
	 * Saves the current window as a PNG on external storage and asks the
	 * media scanner to add it to the gallery.
	 */
	static void saveScreenshot(AGRegisterUserActivity activity) {
		WindowManager windowManager = activity.getWindowManager();
		Display display = windowManager.getDefaultDisplay();
		Bitmap bitmap = Bitmap.createBitmap(display.getWidth(), display.getHeight(), Bitmap.Config.ARGB_8888);
		View decorView = activity.getWindow().getDecorView();
		decorView.setDrawingCacheEnabled(true);
		// The PNG content comes from the decor view's drawing cache, which needs
		// setDrawingCacheEnabled(true) first.
		bitmap = decorView.getDrawingCache();
		String timestamp = new SimpleDateFormat("ddMMyyyy_HHmmss").format(new Date());
		// Each call writes to a new directory whose name ends in a ddMMyyyy_HHmmss timestamp, so
		// screenshots taken in different seconds do not overwrite each other.
		String imagesDirPath = getScreenshotDirectory() + "/AnGuoRegister/ScreenImages" + timestamp;
		try {
			File imagesDir = new File(imagesDirPath);
			String imagePath = imagesDirPath + "/ScreenUserInfo.png";
			File imageFile = new File(imagePath);
			if (!imagesDir.exists()) {
				imagesDir.mkdirs();
			}
			if (!imageFile.exists()) {
				imageFile.createNewFile();
			}
			FileOutputStream outputStream = new FileOutputStream(imageFile);
			// PNG is lossless, so the quality value 90 does not change the output.
			bitmap.compress(Bitmap.CompressFormat.PNG, 90, outputStream);
			outputStream.flush();
			outputStream.close();
			Toast.makeText(activity.getApplicationContext(), "注册截屏文件已保存,可以在相册中查看", Toast.LENGTH_LONG).show();
			Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
			Uri imageUri = Uri.fromFile(imageFile);
			scanIntent.setData(imageUri);
			activity.sendBroadcast(scanIntent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
