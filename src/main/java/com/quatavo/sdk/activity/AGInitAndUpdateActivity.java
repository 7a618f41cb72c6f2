/*
 * Runs the SDK's startup screen. It shows a loading indicator, asks the server for version and
 * configuration data once permissions are ready, and stores the returned settings in SdkConfig. It
 * then shows an announcement page or an update prompt, or reports status 0 through the message
 * handler. Control enters at onPermissionsReady, ApiClient answers in OnCallBack, and the update
 * path runs through showUpdateInfo, showUpdateDialog, downloadApk, downloadFile and installApk,
 * with listener and callback objects receiving this activity. The expected checksum sits in
 * SdkConfig.updateMd5 and is compared with the file on external storage and with the "apk_md5"
 * entry in the "MD5" preferences; dialogs and views held in fields are released in onDestroy.
 */
package com.quatavo.sdk.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quatavo.sdk.bean.CheckVersion;
import com.quatavo.sdk.core.SdkConfig;
import com.quatavo.sdk.core2.Logger;
import com.quatavo.sdk.core2.ResponseParser;
import com.quatavo.sdk.core2.SdkUtil;
import com.quatavo.sdk.manager.ActionResult;
import com.quatavo.sdk.manager.AGCallBack;
import com.quatavo.sdk.manager.ApiClient;
import com.quatavo.sdk.manager.RequestAction;
import com.quatavo.sdk.view.MyProgressBar;
import com.lidroid.xutils.HttpUtils;

import java.io.File;

/**
 * Implements AGCallBack so that ApiClient can deliver the version-check result to OnCallBack on
 * this instance.
 */
public class AGInitAndUpdateActivity  extends AGBasicActivity implements AGCallBack{
	
	/**
	 * Status changes go through this handler: initContent posts what=1 after two seconds, and
	 * sendStatusMessage posts what=2.
	 */
	private Handler handler = new UpdateMessageHandler(this);
	/**
	 * Assigned both by showUpdateDialog and by the announcement branch of OnCallBack, so it points
	 * at the close button of whichever layout was inflated last.
	 */
	private ImageView updateCloseButton;
	WebView guideWebView;//公告网页
	ProgressBar webProgressBar;//网页加载进度条
	private Button updateButton;
	AlertDialog guideDialog;
	private RelativeLayout updateDialogLayout;
	private TextView explainText;
	AlertDialog showUpdateViewDialog;
	ProgressBar downloadProgressBar;
	AlertDialog showDownLoadProgressDialog;
	/**
	 * Created in initContent, dismissed when the server answers, and cancelled and cleared in
	 * onDestroy.
	 */
	private MyProgressBar loadingBar;
	@Override
	protected final void initContent() {
		// The no-title feature has to be requested before setContentView, or Android throws, so
		// this order must be kept.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Layouts, strings, ids and styles are looked up by name through SdkUtil.getResourceId
		// rather than through generated R constants.
		setContentView(SdkUtil.getResourceId(getApplicationContext(),
				"layout", "ag_init_update"));
		if (this.loadingBar == null) {
			this.loadingBar = new MyProgressBar(this);

		}
		SdkConfig.platId = SdkUtil.getMetaData(
				getApplicationContext(), "PLATFORM");
		if (this.loadingBar != null && !this.loadingBar.isShowing()) {
			this.loadingBar.show(SdkUtil.getResourceId(
					getApplicationContext(),
					"string",
					"ag_progress_obtain_data"));
		}
		
		// Vertical offset of the loading bar: portrait gets 250, landscape at 854x480 or 800x480
		// gets 150, and any other landscape size gets 200, so 1280x720 gives 200.
		if (SdkConfig.gameScreen.equals(SdkConfig.portraitScreen)) {
			this.loadingBar.setMyProgressBarLocation(250);
		} else {
			DisplayMetrics displayMetrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
			int screenWidth = displayMetrics.widthPixels;
			int screenHeight = displayMetrics.heightPixels;
			Logger.logMessage("AGSdkLog", "screenWidth ="+ screenWidth + "screenHeight=" 
					+ screenHeight);
			if (screenHeight == 480 && screenWidth == 854) {
				this.loadingBar.setMyProgressBarLocation(150);
			} else if (screenHeight == 480 && screenWidth == 800) {
				this.loadingBar.setMyProgressBarLocation(150);
			} else {
				this.loadingBar.setMyProgressBarLocation(200);
			}
		}
		// Sends what=1 two seconds after the content is set; the handler decides what that message
		// triggers.
		Message msg = Message.obtain();
		msg.what = 1;
		handler.sendMessageDelayed(msg, 2000L);
	}

	/**
	 * Results are routed through the handler so they are handled on its thread, in order with the
	 * delayed what=1 message; each call in this class passes resultCode 0 and "onSuccess".
	 */
	public final void sendStatusMessage(int resultCode, String data) {
		Message msg = Message.obtain();
		msg.what = 2;
		msg.arg1 = resultCode;
		msg.obj = data;
		this.handler.sendMessage(msg);
	}

	public final void showUpdateInfo(CheckVersion obj) {
		// Without updateinfo there is nothing to install, so status 0 is reported at once.
		if (obj.getData().getUpdateinfo() != null) {
			Logger.logMessage("AGSdkLog", "md5值："
					+ obj.getData().getUpdateinfo().getFile_md5());
			// "apk_md5" keeps the checksum of the package on disk; downloadFile stores the new one.
			SdkConfig.updateMd5 = obj.getData().getUpdateinfo().getFile_md5();

			dismissLoadingBar();
			String downLoadAddress = obj.getData().getUpdateinfo().getUrl();
			String downLoadMsg = obj.getData().getUpdateinfo().getMessage();
			// When is_force is "1" the close button is hidden and the update button is the only
			// control left. Any other value shows it and wires ConfirmClickListener.
			// showUpdateDialog must run first because it assigns updateCloseButton.
			if (obj.getData().getUpdateinfo().getIs_force().equals("1")) {
				showUpdateDialog(downLoadAddress, downLoadMsg);
				updateCloseButton.setVisibility(View.INVISIBLE);
			} else {
				showUpdateDialog(downLoadAddress, downLoadMsg);
				updateCloseButton.setVisibility(View.VISIBLE);
				updateCloseButton.setOnClickListener(new ConfirmClickListener(this));
			}
		} else {
			sendStatusMessage(0, "onSuccess");
		}
	}

	public final void dismissLoadingBar() {
		if (this.loadingBar != null && this.loadingBar.isShowing()) {
			this.loadingBar.disMissMyProgressBar();
		}
	}

	/**
	 * Builds a dialog that neither the back key nor an outside touch can cancel. The layout goes
	 * in through the window after show(), because AlertDialog installs its own content when it is
	 * shown.
	 */
	private void showUpdateDialog(String downLoadAddress, String downLoadMsg) {
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(this,SdkUtil.getResourceId(getApplicationContext(),"style","ag_init_dialog"));
		//自定义显示的view
		LayoutInflater inflater =LayoutInflater.from(this);
		updateDialogLayout = (RelativeLayout)inflater.inflate(SdkUtil.getResourceId(getApplicationContext(),
				"layout", "ag_card_dialog"), null);

		updateButton = (Button)updateDialogLayout.findViewById(SdkUtil.getResourceId(getApplicationContext(), "id", "ag_btn_update"));
	    updateCloseButton = (ImageView)updateDialogLayout.findViewById(SdkUtil.getResourceId(getApplicationContext(), "id", "ag_iv_cancle"));

	    explainText = (TextView)updateDialogLayout.findViewById(SdkUtil.getResourceId(getApplicationContext(), "id", "ag_tv_explain"));
	    //设置文本可滚动
	    explainText.setMovementMethod(new ScrollingMovementMethod());
	    explainText.setText(downLoadMsg);
	    explainText.setTextColor(Color.BLACK);

	    showUpdateViewDialog = alertDialog.create();
	  //设置点击边沿视图不能取消dialog
	    showUpdateViewDialog.setCanceledOnTouchOutside(false);
	    //设置点击返回键不能取消dialog
	    showUpdateViewDialog.setCancelable(false);
	    showUpdateViewDialog.show();
	    Window window = showUpdateViewDialog.getWindow();
	    window.setContentView(updateDialogLayout);
	    // RetryClickListener receives the download address that is later passed to the download
	    // step.
	    updateButton.setOnClickListener(new RetryClickListener(this, downLoadAddress));
	}

	protected final void downloadApk(String downLoadAddress) {

        // Without write access to external storage it does not download and instead shows a dialog
        // that points the user to the app's permission settings.
        if (Environment.getExternalStorageDirectory().canWrite()) {
            // 具有写的权限

            String sdcardPath = Environment.getExternalStorageDirectory().getAbsolutePath();
            // Uses the text after the last slash as the file name, so ".../pkg/game_v2.apk" is
            // saved as <external>/AnGuo/game_v2.apk. With no slash, lastIndexOf returns -1 and the
            // whole address is used.
            String fileName = downLoadAddress.substring(
                downLoadAddress.lastIndexOf("/") + 1,
                downLoadAddress.length());
            final String saveFilePath = sdcardPath + "/AnGuo/" + fileName;

            File downFile = new File(saveFilePath);
            if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
                // For an existing file, a checksum match installs it directly. On a mismatch, a
                // stored apk_md5 equal to the expected value means the file is a partial download
                // of the same package, so downloadFile resumes it. Otherwise the file is deleted,
                // a toast is shown and ApkVerifyFailedTask runs two seconds later.
                if (downFile.exists()) {

                    if (!SdkUtil
                        .checkFileMd5(saveFilePath, SdkConfig.updateMd5)) {
                        SharedPreferences md5Prefs = getSharedPreferences(
                            "MD5", MODE_PRIVATE);
                        String md5 = md5Prefs.getString("apk_md5", "");
                        if (md5.equals(SdkConfig.updateMd5)) {
                            downloadFile(downLoadAddress, saveFilePath);
                        } else {
                            // 删除旧包
                            Toast.makeText(this, "文件有误,安装失败...",
                                Toast.LENGTH_SHORT).show();
                            deleteApkFile(saveFilePath);
                            new Handler().postDelayed(
                                new ApkVerifyFailedTask(this),
                                2000L);
                        }
                    } else {
                        Toast.makeText(this, "文件已下载，请安装", Toast.LENGTH_SHORT)
                            .show();
                        installApk(downFile);
                    }
                } else {
                    downloadFile(downLoadAddress, saveFilePath);
                }
            } else {
                // When storage is not mounted it shows a toast and reports status 0 instead of
                // downloading.
                Toast.makeText(this, "没有SD卡，请确认手机上有SD卡",
                    Toast.LENGTH_LONG).show();
                sendStatusMessage(0, "onSuccess");
            }

        } else {

            // Builds a non-cancelable dialog: the positive button uses OpenSettingsListener and
            // the negative one uses DelayedDismissListener.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(false);
            builder.setTitle("更新下载提示")
                    .setMessage("我们需要获取存储空间，为你存储更新包；否则，你将无法正常下载。"
                    + "设置路径：设置->应用->"
                    + SdkUtil.getAppName(this)
                    + "->权限")
                    .setPositiveButton("去设置", new OpenSettingsListener(this))
                    .setNegativeButton("取消", new DelayedDismissListener(this))
                    .create().show();
            return;

        }
	}

	/**
	 * 开始下载
	 *
	 * @param downLoadAddress
	 * @param saveFilePath
	 */
	private void downloadFile(String downLoadAddress, final String saveFilePath) {
		// Both the connection timeout and the HTTP cache expiry are 30,000 ms.
		HttpUtils httpUtils = new HttpUtils();  
		httpUtils.configTimeout(30*1000);
		httpUtils.configCurrentHttpCacheExpiry(30*1000);
		
		SharedPreferences md5Prefs = getSharedPreferences("MD5",MODE_PRIVATE);
		String md5 = md5Prefs.getString("apk_md5", "");
		// A stored checksum that differs from the expected one means any file at this path belongs
		// to another package, so it is deleted before the new checksum is recorded. commit()
		// writes synchronously, so the record is in place before the download starts, which the
		// resume check in downloadApk relies on.
		if(!md5.equals(SdkConfig.updateMd5)){//说明md5值不一致
			deleteApkFile(saveFilePath);
			//更新md5值
			SharedPreferences.Editor editor =  md5Prefs.edit();
			editor.putString("apk_md5", SdkConfig.updateMd5);
			editor.commit();
		}
		
		// The third argument, true, lets HttpUtils resume from bytes already on disk, which is why
		// a file from another package must be deleted first; ApkDownloadCallback receives the save
		// path.
		httpUtils.download(downLoadAddress, saveFilePath, true, new ApkDownloadCallback(this, saveFilePath));
	}

	/**
	 * Shows a dialog the user cannot dismiss and keeps its inner bar in downloadProgressBar for
	 * other code to update. As with the update dialog, the layout is set after show().
	 */
	protected final void showDownLoadProgress() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		//自定义显示的view
		LayoutInflater inflater =LayoutInflater.from(this);
		RelativeLayout progressLayout = (RelativeLayout)inflater.inflate(SdkUtil.getResourceId(getApplicationContext(),
				"layout", "ag_dialog_update_progress"), null);
		downloadProgressBar = (ProgressBar)progressLayout.findViewById(SdkUtil.getResourceId(this, "id", "ag_rl_progress"));

		showDownLoadProgressDialog = builder.create();
		//设置点击手机边沿视图不能取消dialog
		showDownLoadProgressDialog.setCanceledOnTouchOutside(false);
		//设置点击返回键不能取消dialog
		showDownLoadProgressDialog.setCancelable(false);
		showDownLoadProgressDialog.show();
		Window window = showDownLoadProgressDialog.getWindow();
		window.setContentView(progressLayout);
	}
    @Override
    final void onPermissionsReady() {
        // Starts the version request; the answer arrives in OnCallBack as ACTION_CHECKEVERSION.
        ApiClient.checkUpdate(RequestAction.ACTION_CHECKEVERSION, this);
    }
	/**
	 * Cancels the download progress dialog before the install work starts on a new thread.
	 */
	protected final void installApk(File downFile) {

		//隐藏显示进度条
		if(showDownLoadProgressDialog!=null && showDownLoadProgressDialog.isShowing()){
			showDownLoadProgressDialog.cancel();
		}
		
        new Thread(new ApkInstallThread(this, downFile)).start();
    }

	/**
	 * dialog and errorView come from AGBasicActivity. Nothing is attached while no dialog has been
	 * created.
	 */
	public final void setOnCancelAction(final String msg) {
		if (dialog == null) {
			return;
		}
		dialog.setOnCancelListener(new UpdateCancelListener(this, msg));
	}

	@Override
	public void OnCallBack(RequestAction requestType, ActionResult data) {
		// The loading bar is dismissed for every response, whatever its outcome.
		dismissLoadingBar();
		switch (requestType) {
		case ACTION_CHECKEVERSION:
			// Code -1 shows the error view with the timeout text and attaches a cancel action that
			// carries the same message.
			if (data.code == -1) {
				errorMessageView.setText(SdkUtil
						.getResourceId(
								getApplicationContext(),
								"string",
								"ag_link_network_timeout"));
				showDialog(errorView);
				setOnCancelAction(getString(
						SdkUtil.getResourceId(
								getApplicationContext(),
								"string",
								"ag_link_network_timeout")));
				return;
			}
			Logger.logMessage("AGSdkLog", "初始化接口");
			Logger.logMessageWithTag("AGSdkLog", data.response, Logger.formatWithLine("AGInitAndUpdateActivity"));
			CheckVersion obj = ResponseParser.parseCheckVersion(data.response);
			// Only a non-null parse result with data and errno "0" updates the configuration. Any
			// other outcome falls through to the status 0 message at the end.
			if (obj != null) {
				if (obj.getData() != null
						&& obj.getErrno().equals("0")) {
					if (obj.getData().getSub_user_switch() != null) {
						SdkConfig.subUserSwitch = obj.getData().getSub_user_switch();
						Logger.logMessage("AGSdkLog", "初始化接口sub_user_switch="
								+ SdkConfig.subUserSwitch);
					}
					if (obj.getData().getChannel_name() != null) {
						SdkConfig.channelName = obj.getData().getChannel_name();
					}
					// An announcement with a non-empty URL opens a full-screen web dialog. This
					// branch does not call showUpdateInfo; instead UpdateConfirmListener on the
					// close button receives the parsed obj.
					if(obj.getData().getAnnouncement() != null){
							if(obj.getData().getAnnouncement().getUrl() != null
									&& !TextUtils.isEmpty(obj.getData().getAnnouncement().getUrl())){
						    	String downLoadAddress = obj.getData().getAnnouncement().getUrl();
							AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, SdkUtil.getResourceId(getApplicationContext(),"style","ag_init_dialog"));
							//自定义显示的view
							LayoutInflater inflater =LayoutInflater.from(this);
							final RelativeLayout announcementLayout = (RelativeLayout)inflater.inflate(SdkUtil.getResourceId(getApplicationContext(),
									"layout", "ag_card_announcement"), null);
							
						    updateCloseButton = (ImageView)announcementLayout.findViewById(SdkUtil.getResourceId(getApplicationContext(), "id", "ag_iv_cancle"));

						    guideWebView = (WebView)announcementLayout.findViewById(SdkUtil.getResourceId(getApplicationContext(), "id", "ag_init_webview"));
						    // A horizontal bar, 8 px tall and full width, is added as a child of
						    // the WebView itself.
						    webProgressBar = new ProgressBar(getApplicationContext(), null, android.R.attr.progressBarStyleHorizontal);
						    webProgressBar.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 8));
						    Drawable drawable =getResources().getDrawable(SdkUtil.getResourceId(getApplicationContext(),"drawable", "ag_progress_bar_states"));
						    webProgressBar.setProgressDrawable(drawable);
						    guideWebView.addView(webProgressBar);
						    
						    updateCloseButton.setOnClickListener(new UpdateConfirmListener(this, obj));
						    // Images load automatically only on KitKat and later.
						    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
						    	guideWebView.getSettings().setLoadsImagesAutomatically(true);
							} else {
								guideWebView.getSettings().setLoadsImagesAutomatically(false);
							}
							if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)  
							{  
									// Software rendering is used for the WebView on Honeycomb and
									// later.
									guideWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);  
							}
							guideWebView.getSettings().setJavaScriptEnabled(true);
							// Clearing the cache and using LOAD_NO_CACHE makes each opening fetch
							// the announcement from the network.
							guideWebView.clearCache(true);
							guideWebView.getSettings().setCacheMode(   
									WebSettings.LOAD_NO_CACHE); 
							guideWebView.requestFocus();
							guideWebView.loadUrl(downLoadAddress);
							guideWebView.setWebChromeClient(new InitWebChromeClient(this));  
							guideWebView.setWebViewClient(new WebPageClient(this, inflater));
						    guideDialog = alertDialog.create();
						    //设置点击手机边沿视图不能取消dialog
						    guideDialog.setCancelable(false);
						    guideDialog.setCanceledOnTouchOutside(false);
						    guideDialog.show();
					        // The attributes are changed after show() because the dialog window
					        // exists only then; MATCH_PARENT in both directions makes it fill the
					        // screen before the layout is set with the same parameters.
					        android.view.WindowManager.LayoutParams p = guideDialog.getWindow().getAttributes();  //获取对话框当前的参数值
					        p.height = ViewGroup.LayoutParams.MATCH_PARENT;   //高度铺满
					        p.width = ViewGroup.LayoutParams.MATCH_PARENT;    //宽度铺满
					        guideDialog.getWindow().setAttributes(p);     //设置生效
					        guideDialog.getWindow().setContentView(announcementLayout, p);
									}else{
								showUpdateInfo(obj);
							}
					}else{
						showUpdateInfo(obj);
					}
					// These values are stored after any dialog is shown. The return then skips the
					// closing status message, since the dialogs take over from here.
					if (obj.getData().getService_qq() != null) {
						SdkConfig.serviceQq = obj.getData().getService_qq();
					}
					if (obj.getData().getThird_party() != null) {
						SdkConfig.thirdPartyInfo = obj.getData().getThird_party();
					}
					return;
				}
			}
			sendStatusMessage(0, "onSuccess");
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// When request 1001 comes back cancelled, status 0 is reported; other results are ignored
		// here.
		if (requestCode == 1001 && resultCode == RESULT_CANCELED) {
			sendStatusMessage(0, "onSuccess");
		}
	}
	protected static void deleteApkFile(String path) {

		SdkUtil.deleteFile(new File(path));
	}
	@Override
	protected void onDestroy() {
		// Destroys the WebView and cancels every dialog so that none stays attached to the
		// finished activity, nulling each field afterwards.
		if(guideWebView!= null){
			guideWebView.destroy();
		}
		
		if (loadingBar != null) {
			loadingBar.cancel();
			loadingBar = null;
		}

		if (showUpdateViewDialog != null) {
			showUpdateViewDialog.cancel();
			showUpdateViewDialog = null;
		}
		if (guideDialog != null) {
			guideDialog.cancel();
			guideDialog = null;
		}
		if (showDownLoadProgressDialog != null) {
			showDownLoadProgressDialog.cancel();
			showDownLoadProgressDialog = null;
		}
		super.onDestroy();
	}

	// 关闭页面并结束当前进程
	final void exitApp() {
		finish();
		// finish() is requested first and then the process is killed, so any other activities or
		// services in this process end with it.
		android.os.Process.killProcess(android.os.Process.myPid());
		System.exit(0);
	}
	
}
