/*
 * Base Activity for the SDK's screens. onCreate makes the window fullscreen with no title and
 * builds the shared views (progress bar, error card, token-error card, announcement card), finding
 * layouts and ids by name through SdkUtil. It then applies the SdkConfig orientation and hands off
 * to the subclass's initContent. One dialog field is shared: each view-building method replaces
 * it, and showDialog and dismissDialog act on whichever was built last. checkPermissions asks for
 * missing runtime permissions, and onRequestPermissionsResult finishes that flow in
 * onPermissionsReady unless the storage rationale dialog takes over.
 */
package com.quatavo.sdk.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.quatavo.sdk.core.SdkConfig;
import com.quatavo.sdk.core2.ActivityStack;
import com.quatavo.sdk.core2.KeyboardHelper;
import com.quatavo.sdk.core2.Logger;
import com.quatavo.sdk.core2.SdkUtil;
import com.quatavo.sdk.view.MyProgressBar2;

import java.util.ArrayList;
import java.util.List;

public abstract class AGBasicActivity extends Activity {
	protected int initialValue = -1;

	// logger
	public Logger logger;
	// progress
	public MyProgressBar2 progressBar;


	// error view
	public View errorView;
	/**
	 * Set by createErrorView; checkNetwork writes the no-network message into it before showing
	 * errorView.
	 */
	public TextView errorMessageView;

	// token error view
	public View tokenErrorView;
	// announcement view
	public View announcementView;
	public ImageView announcementTitleView;
	public WebView announcementWebView;
	public ImageView announcementCloseView;

	/**
	 * Both are found inside the token-error layout in onCreate, so they stay null until that
	 * branch has run.
	 */
	public EditText passwordEditText;
	public Button sureButton;

	// 当前Activity领取的布局管理对象
	protected LayoutInflater layoutInflater;
	// 所使用的对话框，为公共对话框
	protected AlertDialog dialog;

	public View titleBarView;
	// 返回按钮
	protected ImageView backButton;
	// 关闭按钮
	protected ImageView closeButton;
	// 标题
	protected TextView titleText;
	// 标题渠道登录提示图片
	protected ImageView titleLogo;
	// 版本号
	protected TextView versionText;
	/**
	 * 初始化内容布局
	 */
	protected abstract void initContent();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature must run before any content view is set, so these window changes
		// come before initContent, where subclasses set their content.
		super.onCreate(savedInstanceState);
		// 隐藏无标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// 隐藏Android系统的状态栏
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// 使用xml的布局转换器工具，提供给子类使用
		if (layoutInflater == null) {
			layoutInflater = getLayoutInflater();
		}
		if (progressBar == null) {
			progressBar = new MyProgressBar2(this);
		}

		if (logger == null) {
			logger = Logger.getInstance();
		}
		if (errorView == null) {
			errorView = createErrorView();
		}
		if (tokenErrorView == null) {
			@SuppressLint("InflateParams")
			View vv = layoutInflater.inflate(
					SdkUtil.getResourceId(getApplicationContext(), "layout",
							"ag_dialog_token_error"), null);
			passwordEditText = (EditText) vv.findViewById(SdkUtil
					.getResourceId(getApplicationContext(), "id", "ag_et_pwd"));
			sureButton = (Button) vv.findViewById(SdkUtil
					.getResourceId(getApplicationContext(), "id", "ag_btn_sure"));
			// This dialog does not last: when announcementView is also built, the assignment below
			// replaces it.
			dialog = new AlertDialog.Builder(this).create();
			tokenErrorView = vv;
		}
		if (announcementView == null) {
			@SuppressLint("InflateParams")
			View vv = layoutInflater.inflate(
					SdkUtil.getResourceId(getApplicationContext(), "layout",
							"ag_card_announcement"), null);
			announcementTitleView = (ImageView) vv
					.findViewById(SdkUtil.getResourceId(getApplicationContext(),
							"id", "ag_tvAnnouceTitle"));
			announcementCloseView = (ImageView) vv
					.findViewById(SdkUtil.getResourceId(getApplicationContext(),
							"id", "ag_iv_cancle"));
			announcementWebView = (WebView) vv
					.findViewById(SdkUtil.getResourceId(getApplicationContext(),
							"id", "ag_init_webview"));
			// On a fresh instance, createErrorView, the token-error branch and this branch each
			// assign dialog in turn. So after onCreate the shared dialog is this
			// ag_init_dialog-styled one.
			dialog = new AlertDialog.Builder(this, SdkUtil.getResourceId(
					getApplicationContext(), "style", "ag_init_dialog")).create();
			announcementView = vv;
		}
		Logger.logMessage("AGSdkLog",
				"当前的Actvitiy：" + this.getClass().getSimpleName());
		applyOrientation();
		// initContent runs last so subclasses can rely on the logger, progress bar and shared
		// views already existing.
		initContent();
	}
	
	/**
	 * Builds its own local dialog and leaves the shared dialog field alone. The activity argument
	 * only supplies the builder's context; the layout is inflated with this activity's inflater.
	 */
	public final void showBindPhoneDialog(Activity activity,final Intent intent){
		final AlertDialog.Builder builder = new AlertDialog.Builder(activity,
				SdkUtil.getResourceId(getApplicationContext(), "style",
						"ag_init_dialog"));
		@SuppressLint("InflateParams")
		View vv = layoutInflater.inflate(SdkUtil.getResourceId(
				getApplicationContext(), "layout",
				"ag_remind_bind_phone_dialog"), null);
		TextView sureView=(TextView) vv.findViewById(SdkUtil.getResourceId(
				getApplicationContext(), "id","ag_tv_sure"));
		final AlertDialog dialog=builder.create();
		// The prompt cannot be dismissed by back or an outside touch. It closes only through the
		// listener on the confirm view.
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
		sureView.setOnClickListener(new ConfirmIntentClickListener(this, dialog, intent));
		
		final Window window = dialog.getWindow();
		// The custom view is set after show() because AlertDialog installs its own layout when
		// first shown, which would replace an earlier content view.
		window.setContentView(vv);
	}


	/**
	 * 错误提示弹窗
	 * 
	 */
	public final View createErrorView() {
		@SuppressLint("InflateParams")
		View vv = layoutInflater.inflate(
				SdkUtil.getResourceId(getApplicationContext(), "layout",
						"ag_card_error_msg"), null);
		errorMessageView = (TextView) vv.findViewById(SdkUtil.getResourceId(
				getApplicationContext(), "id", "ag_tv_error_msg_remind"));
		dialog = new AlertDialog.Builder(this, SdkUtil.getResourceId(
				getApplicationContext(), "style", "ag_init_dialog")).create();
		return vv;
	}

	/**
	 * 加载弹窗布局并重新创建公共对话框
	 * 
	 * @param layoutID
	 */
	protected final View inflateDialogView(int layoutID, Activity context) {
		@SuppressLint("InflateParams")
		View dialogV = layoutInflater.inflate(layoutID, null);

		dialog = new AlertDialog.Builder(context, SdkUtil.getResourceId(
				context, "style", "ag_init_dialog")).create();
		return dialogV;
	}

	/**
	 * 显示弹窗
	 * 
	 * @param v
	 */
	public final void showDialog(View v) {
		// Does nothing while the dialog is already open, so a second call cannot swap the visible
		// content.
		if (dialog != null && !dialog.isShowing()) {
			dialog.show();
			dialog.getWindow().setWindowAnimations(
					SdkUtil.getResourceId(getBaseContext(), "style",
							"ag_dialogWindowAnim"));
			dialog.getWindow().setGravity(Gravity.CENTER);

			// AlertDialog sets this flag by default; clearing it lets EditTexts in the custom view
			// bring up the soft keyboard.
			dialog.getWindow().clearFlags(
					WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

			dialog.getWindow().setContentView(v);
			dialog.setCancelable(true);
			dialog.setCanceledOnTouchOutside(true);
		}
	}

	/**
	 * 隐藏dialog
	 * 
	 */
	protected final void dismissDialog() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}

	/**
	 * 初始化标题栏返回按钮属性
	 */
	public final void initTitleBar() {
		backButton = (ImageView) titleBarView.findViewById(SdkUtil
				.getResourceId(getApplicationContext(), "id",
						"ag_title_goback"));
		closeButton = (ImageView) titleBarView.findViewById(SdkUtil
				.getResourceId(getApplicationContext(), "id", "ag_title_close"));
		titleText = (TextView) titleBarView.findViewById(SdkUtil
				.getResourceId(getApplicationContext(), "id", "ag_title_tv"));
		titleLogo = (ImageView) titleBarView.findViewById(SdkUtil
				.getResourceId(getApplicationContext(), "id",
						"ag_iv_show_title_logo"));
		versionText = (TextView) titleBarView.findViewById(SdkUtil
				.getResourceId(getBaseContext(), "id", "ag_title_tv_version"));
	}

	protected final void setTitleText(String title) {
		if (titleText != null) {
			titleText.setText(title);
		}
	}

	protected final void hideCloseButton() {
		if (closeButton != null) {
			// INVISIBLE rather than GONE keeps the button's space, so the title layout does not
			// shift.
			closeButton.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * 设置标题不可见
	 */
	public final void hideTitleText() {
		if (titleText != null) {
			titleText.setVisibility(View.INVISIBLE);
		}

	}

	/**
	 * 隐藏返回按钮
	 */
	protected final void hideBackButton() {
		if (backButton != null) {
			backButton.setVisibility(View.INVISIBLE);
		}

	}

	/**
	 * 显示返回按钮
	 */
	protected final void showBackButton() {
		if (backButton != null) {
			backButton.setVisibility(View.VISIBLE);
		}

	}

	/**
	 * 显示版本号
	 */
	protected final void showVersionText() {
		if (versionText != null) {
			versionText.setVisibility(View.VISIBLE);
		}

	}

	/**
	 * 显示渠道登录标示
	 */
	protected final void showTitleLogo() {
		if (titleLogo != null) {
			titleLogo.setVisibility(View.VISIBLE);
		}

	}

	protected final void setCloseIcon(int closeIcon) {
		if (closeButton != null) {
			closeButton.setImageResource(closeIcon);
		}

	}

	@Override
	protected void onDestroy() {
		// Nulling the bar after cancel makes later showProgress and hideProgress calls no-ops.
		if (progressBar != null) {
			progressBar.cancel();
			progressBar = null;
		}
		// Takes this activity out of the SDK's ActivityStack before the platform teardown.
		ActivityStack.remove(this);
		super.onDestroy();
	}

	/**
	 * 显示等待登录进度条
	 */
	public final void showProgress() {
		if (progressBar != null && !progressBar.isShowing()) {
			progressBar.show(SdkUtil.getResourceId(getApplicationContext(),
					"string", "ag_progress_obtain_data"));
		}
	}

	/**
	 * 隐藏进度条
	 */
	public final void hideProgress() {
		if (progressBar != null && progressBar.isShowing()) {
			progressBar.disMissMyProgressBar();
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Checked only on ACTION_DOWN, so one tap outside an EditText hides the keyboard once. The
		// event is still passed on unchanged.
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			if (KeyboardHelper.getInstance(this).isTouchOutsideEditText(ev)) {
				KeyboardHelper.getInstance(this).hideKeyboard();
			}
		}
		return super.dispatchTouchEvent(ev);
	}

	/**
	 * 检测网络是否可用
	 * 
	 * @return
	 */
	public final boolean checkNetwork() {
		// If offline, the error card is shown through the shared dialog, which only appears if no
		// dialog is already showing; the caller still gets false either way.
		boolean isNetworkAvailable = SdkUtil
				.isNetworkAvailable(AGBasicActivity.this);
		if (!isNetworkAvailable) {
			errorMessageView.setText(getResources().getString(SdkUtil
					.getResourceId(getApplicationContext(), "string",
							"ag_no_network")));
			showDialog(errorView);
		}
		return isNetworkAvailable;
	}

	/**
	 * 设置activity方向
	 */
	public final void applyOrientation() {
		// When gameScreen is null or empty, the orientation is left unchanged.
		if(SdkConfig.gameScreen != null && !TextUtils.isEmpty(SdkConfig.gameScreen)){
			// Any non-empty value other than portraitScreen gives landscape.
			if (SdkConfig.gameScreen.equals(SdkConfig.portraitScreen)) {
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			}else {
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			}
		}
		
	}

	@Override
	public void finish() {
		super.finish();
	}
	/**
	 * Package-private, so subclasses must live in this package. It is the single continuation
	 * point of the permission flow.
	 */
	abstract void onPermissionsReady();
	
    /**
     * Only the entries still ungranted are requested, so already granted ones never prompt again.
     */
    private String[] requiredPermissions = new String[] {
        Manifest.permission.READ_PHONE_STATE,
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
	/**
	 * Below Android M, permissions are granted at install, so the flow goes straight to
	 * onPermissionsReady.
	 */
	protected final void checkPermissions() {
    	// When SdkConfig.askPermissions is false, no permissions are checked and the caller proceeds
    	// at once.
    	if(!SdkConfig.askPermissions){
    		onPermissionsReady();
    		return;
    	}
		
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] permissions = requiredPermissions;
            Context context = this;
            List<String> needRequestPermissions = new ArrayList<String>();
            // 只请求尚未授予的权限
            for (final String permission : permissions) {
                boolean granted;
                if (context instanceof Activity) {
                    granted = ActivityCompat.checkSelfPermission((Activity) context, permission) == PackageManager.PERMISSION_GRANTED;
                } else if ((Object) context instanceof Fragment) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        granted = ((Fragment) (Object) context).getActivity().checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
                    } else {
                        granted = false;
                    }
                } else {
                    throw new RuntimeException("cxt is net a activity or fragment");
                }
                if (!granted) {
                    needRequestPermissions.add(permission);
                }
            }
            // Example: if only the two storage permissions are missing, the array holds those two
            // and they are requested together. If all are granted, the array is empty and
            // onPermissionsReady runs at once.
            permissions = needRequestPermissions.toArray(new String[needRequestPermissions.size()]);
            if (permissions != null && permissions.length > 0) {
                // Request code 111 must match the case handled in onRequestPermissionsResult.
                ActivityCompat.requestPermissions(this, permissions, 111);
            } else {
            	onPermissionsReady();
            }
        } else {
        	onPermissionsReady();
        }

    }
    
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode){
            case 111:
                // index stays 0 when READ_EXTERNAL_STORAGE was not requested, and then the equals
                // check below fails. Example: requested [READ_PHONE_STATE, READ_EXTERNAL_STORAGE]
                // with results [granted, denied] gives index 1, so the storage branch is taken.
                int index = 0;
                for (int i = 0; i < permissions.length; i++) {
                    if (Manifest.permission.READ_EXTERNAL_STORAGE.equals(permissions[i])) {
                        index = i;
                        break;
                    }
                }
                // An interrupted prompt gives empty arrays and counts as not denied.
                if (permissions.length > 0 && Manifest.permission.READ_EXTERNAL_STORAGE.equals(permissions[index]) && grantResults[index] == PackageManager.PERMISSION_DENIED) {
                    // If storage was denied for good, no rationale is shown and the flow goes on
                    // as it does when the rationale is declined.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        // The rationale dialog is not cancelable. Its buttons hand control to
                        // PermissionDialogClickListener and BasicDialogClickListener instead of
                        // calling onPermissionsReady here.
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setCancelable(false);
                        builder.setTitle("获取存储空间").setMessage("我们需要获取存储空间，为你存储个人信息；否则，将会影响你正常使用。 ")
                            .setPositiveButton("同意",new PermissionDialogClickListener(this,1))
                            .setNegativeButton("取消",new BasicDialogClickListener(this)).create().show();
                    } else {
                        onPermissionsReady();
                    }
                }else{
                	// Every other outcome lands here, including storage granted, storage not
                	// requested, and other permissions denied.
                	onPermissionsReady();
                	super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                }
                break;
                
            default:
                break;
        }
    }
    
    
}
