/*
 * Shows the no-password payment settings screen, where a toggle turns the feature on or off and a
 * five-column grid offers the amount limits passed in through the intent. Startup state comes from
 * the intent extras "range_conf", "location" and "switchState", and the chosen grid index is kept
 * in position. A password dialog is built by createPwdDialogView, and onPermissionsReady sends the
 * on or off request through ApiClient with that password and the chosen amount. OnCallBack gets
 * the server reply and shows either a success toast or an error dialog.
 */
package com.quatavo.sdk.activity;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.quatavo.sdk.adapter.BalanceChangeAdapter;
import com.quatavo.sdk.bean.PCPwdChangeResultInfo;
import com.quatavo.sdk.core2.ResponseParser;
import com.quatavo.sdk.core2.SdkUtil;
import com.quatavo.sdk.manager.ActionResult;
import com.quatavo.sdk.manager.AGCallBack;
import com.quatavo.sdk.manager.ApiClient;
import com.quatavo.sdk.manager.RequestAction;

/**
 * 免密修改activity
 */
public class AGPersonalCenterPwdNoChangeActivity extends AGBasicActivity implements AGCallBack {

	private ImageView goBackView;
	/**
	 * 无修改密码Dialog的点击关闭的view
	 */
	private ImageView dialogCloseView;

	/**
	 * 无密码修改界面的布局View
	 */
	private View dialogView;

	/**
	 * 无修改密码的密码输入框
	 */
	EditText pwdEditText;
	private Button dialogSureButton;
	/**
	 * 可选的额度配置
	 */
	private int[] rangeConf = new int[5];
	/**
	 * 无密码修改dialog
	 */
	View dialogContent;
	/**
	 * 网络错误dialog
	 */
	AlertDialog errorDialog;
	/**
	 * gridView，展示最多额度的
	 */
	private GridView gridView;
	/**
	 * 加载过来的坐标
	 */
	private int location;
	/**
	 * 点击之后的坐标
	 */
	int position;
	/**
	 * 是否免密
	 */
	boolean switchState = false;

	/**
	 * 输入的密码
	 */
	public String password = "";

	private ToggleButton pwdToggle;
	
	private Button saveButton;
	
	/**初始化view **/
	@Override
	protected final void initContent() {
		// The layout is looked up by resource name through SdkUtil, not through the R class, so
		// each view id below is resolved the same way.
		applyOrientation();
		int layoutId = SdkUtil.getResourceId(getBaseContext(), "layout", "ag_personal_center_pwd_no_change");
        titleBarView = layoutInflater.inflate(layoutId, null);
        setContentView(titleBarView);
		// Both extras are read before the adapter is built, because the adapter takes them as
		// arguments and position is copied from location.
		rangeConf = getIntent().getIntArrayExtra("range_conf");
		location = getIntent().getIntExtra("location", 0);
		position = location;
		int id = SdkUtil.getResourceId(getApplicationContext(), "id",
                "ag_title_goback");
        goBackView = (ImageView) titleBarView.findViewById(id);
        id = SdkUtil.getResourceId(getApplicationContext(), "id",
                "ag_title_close");
        closeButton = (ImageView) titleBarView.findViewById(id);
        id = SdkUtil.getResourceId(getApplicationContext(), "id",
                "ag_title_tv");
        titleText = (TextView) titleBarView.findViewById(id);
        id = SdkUtil.getResourceId(getApplicationContext(), "id",
		"ag_iv_show_title_logo");
		titleLogo = (ImageView) titleBarView.findViewById(id);
		id = SdkUtil.getResourceId(getBaseContext(), "id",
		"ag_title_tv_version");
		versionText = (TextView) titleBarView.findViewById(id);
		// Missing extra defaults to off; the same value is put back on the toggle in onResume.
		switchState = getIntent().getBooleanExtra("switchState", false);
		id = SdkUtil.getResourceId(getBaseContext(), "id", "ag_tv_pwd_login_change");
		pwdToggle = (ToggleButton) titleBarView.findViewById(id);
		pwdToggle.setChecked(switchState);
		id = SdkUtil.getResourceId(getBaseContext(), "id", "ag_btn_save");
		saveButton = (Button) titleBarView.findViewById(id);
		id = SdkUtil.getResourceId(getBaseContext(), "id", "ag_gridview");
		gridView = (GridView) titleBarView.findViewById(id);
		// Five columns, no spacing and a transparent selector, so any highlight comes from
		// updateGridSelection and not from the default GridView selector.
		BalanceChangeAdapter adapter = new BalanceChangeAdapter(
				getBaseContext(), location, rangeConf);
		gridView.setAdapter(adapter);
		gridView.setHorizontalSpacing(0);// 设置水平间距
		gridView.setNumColumns(5);// 设置每行的列数
		gridView.setSelector(android.R.color.transparent);// 去掉默认选中背景
		goBackView.setOnClickListener(new PwdNoChangeFinishClickListener(this));
		saveButton.setOnClickListener(new PwdNoChangeClearClickListener(this));
		pwdToggle.setOnCheckedChangeListener(new PwdNoChangeCheckedListener(this));
		goBackView.setOnClickListener(new PwdNoChangeCloseClickListener(this));
		gridView.setOnItemClickListener(new PwdNoChangeItemClickListener(this));
		hideCloseButton();
		setTitleText(getResources().getString(SdkUtil.getResourceId(getBaseContext(), "string", "ag_pc_pwd_manager_tv44")));
	}

	/**
	 * 免密开启或关闭
	 */
	@Override
	final void onPermissionsReady() {
		// initialValue 0 sends "on" and 1 sends "off"; any other value sends nothing. The limit is
		// the chosen array entry as text: with rangeConf {100, 200, 500, 1000, 2000} and position
		// 1, the request carries "200". The dialog is dismissed right after the call, and the
		// result arrives later in OnCallBack.
		switch (initialValue) {
		case 0:
			ApiClient.setNoPasswordPay("on", rangeConf[position] + "",
					password, this);
			dismissDialog();
			break;
		case 1:
			ApiClient.setNoPasswordPay("off", rangeConf[position] + "",
					password, this);
			dismissDialog();
			break;
		}
	}

	/**
	 * 免密修改所需要输入密码的Dialog的view
	 *
	 * @param tradeFlag
	 *            传给确定按钮监听的标志
	 *
	 * @return 返回Dialog展示的view
	 */
	protected final View createPwdDialogView(boolean tradeFlag) {
		// Inflates a new dialog view on each call and binds the password field, confirm button and
		// close icon. tradeFlag is handed to the confirm listener unchanged.
		dialogView = inflateDialogView(SdkUtil.getResourceId(getBaseContext(), "layout",
				"ag_personal_center_dialog_pwd"), this);
		pwdEditText = (EditText) dialogView.findViewById(SdkUtil.getResourceId(
                getBaseContext(), "id", "ag_et_pwd"));
		dialogSureButton=(Button)dialogView.findViewById(SdkUtil.getResourceId(
    			getBaseContext(), "id", "ag_btn_sure"));
		dialogCloseView = (ImageView) dialogView.findViewById(SdkUtil
				.getResourceId(getBaseContext(), "id", "ag_tv_close"));
		pwdEditText.setOnFocusChangeListener(new PwdNoChangeFocusListener(this));
		dialogSureButton.setOnClickListener(new PwdNoChangeSubmitClickListener(this, tradeFlag)); 
		dialogCloseView.setOnClickListener(new PwdNoChangeActionClickListener(this));
		return dialogView;
	}

	/**
	 * 错误提示的dialog
	 *
	 * @return 错误提示的view
	 */
	public final View createErrorDialogView() {
		// The AlertDialog is created once and reused. Each call inflates a new error layout and
		// points errorMessageView at its text view, so later setText calls write into the most
		// recently returned view.
		if (errorDialog == null) {
			errorDialog = new AlertDialog.Builder(this,
			                SdkUtil.getResourceId(getApplicationContext(),
			                "style", "ag_init_dialog")).create();
		}
		errorDialog.setCanceledOnTouchOutside(true);
		int layoutId = SdkUtil.getResourceId(getApplicationContext(), "layout", "ag_card_error_msg");
		View errorView = layoutInflater.inflate(layoutId, null);
		int id = SdkUtil.getResourceId(getApplicationContext(), "id", "ag_tv_error_msg_remind");
		errorMessageView = (TextView) errorView.findViewById(id);
		return errorView;
	}

	/**
	 * Compares choice with each child's index among the grid's current children. The matching cell
	 * gets the blue oval with white text, and every other cell gets the white oval with blue text.
	 */
	protected final void updateGridSelection(int choice) {
		int count = gridView.getChildCount();
		for (int i = 0; i < count; i++) {
			final View layout = gridView.getChildAt(i);
			final View tv = layout.findViewById(SdkUtil
			                .getResourceId(getBaseContext(), "id",
			                        "ag_tv_balance_change"));
			if (choice == i) {
				tv.setBackgroundResource(SdkUtil.getResourceId(
                        getBaseContext(), "drawable", "ag_shape_oval_blue"));
				((TextView) tv).setTextColor(Color.WHITE);
			} else {
				tv.setBackgroundResource(SdkUtil.getResourceId(
                        getBaseContext(), "drawable", "ag_shape_oval_white"));
				((TextView) tv).setTextColor(Color.parseColor("#14a0e6"));
			}
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Null guard covers a resume before initContent has found the toggle.
		if (pwdToggle != null) {
			pwdToggle.setChecked(switchState);
		}
	}

    @Override
    public void OnCallBack(RequestAction action, ActionResult result) {
        // Any running progress bar is dismissed first, so it is closed on both success and error
        // paths.
        if (progressBar != null && progressBar.isShowing()) {
			progressBar.disMissMyProgressBar();
		}
        // Code -1 is treated as a timeout. It reuses the existing errorView instead of building a
        // new one and returns before the action is checked.
        if (result.code == -1) {
            hideProgress();
			errorMessageView.setText("网络链接超时");
			showDialog(errorView);
			return;
        }
        switch (action) {
        case ACTION_PC_PM_NO_PWD_SAVE:
            // Three failure cases each build a fresh error view: an empty response gives "server
            // busy", an unparseable one gives "no data", and a nonzero errno shows the server's
            // own errmsg.
            if (result != null && !SdkUtil.isBlank(result.response)) {
                PCPwdChangeResultInfo pcPwdChangeResultInfo =  ResponseParser.parsePCPwdChangeResult(result.response);
                if(pcPwdChangeResultInfo != null){
                    if("0".equals(pcPwdChangeResultInfo.getErrno())){
                        Toast.makeText(getBaseContext(), "保存成功", Toast.LENGTH_LONG).show();
                        // On errno "0" a long toast is shown and PwdNoChangeResultRunnable runs
                        // 1000 ms later on a Handler created on the calling thread.
                        new Handler().postDelayed(new PwdNoChangeResultRunnable(this), 1000);
                    }else {
                        errorView = createErrorView();
                        errorMessageView.setText(pcPwdChangeResultInfo.getErrmsg());
                        showDialog(errorView);
                    }
                }else{
                    errorView = createErrorView();
                    errorMessageView.setText("没有数据");
                    showDialog(errorView);
                }
            }else {
                errorView = createErrorView();
                errorMessageView.setText("服务器忙");
                showDialog(errorView);
            }
            break;

        // Other actions are ignored.
        default:
            break;
        }
    }

	/**
	 * 显示弹窗，内容为dialogContent
	 */
	static void showContentDialog(AGPersonalCenterPwdNoChangeActivity activity) {
		// Shows errorDialog only if createErrorDialogView has already created it and it is not
		// already visible. The window animation, gravity and dialogContent are applied after
		// show().
		if (activity.errorDialog != null && !activity.errorDialog.isShowing()) {
			activity.errorDialog.show();
			activity.errorDialog.getWindow().setWindowAnimations(SdkUtil.getResourceId(
					activity.getBaseContext(), "style", "ag_dialogWindowAnim"));
			activity.errorDialog.getWindow().setGravity(Gravity.CENTER);
			// 允许弹窗中的输入框弹出输入法
			activity.errorDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
			activity.errorDialog.getWindow().setContentView(activity.dialogContent);
		}
	}

}
