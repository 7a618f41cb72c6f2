/*
 * Starts a purchase. It reads the PayInfo extra, rejects a blank game-user server, checks the
 * network, shows progress and runs the permission check. onPermissionsReady then either posts a
 * delayed pay-init task or shows the token error view, depending on the tokenRejected flag.
 * OnCallBack receives the request results, and a successful pay-init hands the result data and the
 * PayInfo to AGPaySureActivity. OnCallBack sets tokenRejected and onPermissionsReady reads it, so
 * the order of those calls matters.
 */
package com.quatavo.sdk.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.text.TextUtils;

import com.quatavo.sdk.bean.PayInfo;
import com.quatavo.sdk.bean.PayInitResultData;
import com.quatavo.sdk.bean.PayInitResultInfo;
import com.quatavo.sdk.core.SdkConfig;
import com.quatavo.sdk.manager.AGCallBack;
import com.quatavo.sdk.manager.ActionResult;
import com.quatavo.sdk.manager.AnGuoManager;
import com.quatavo.sdk.manager.RequestAction;
import com.quatavo.sdk.core2.ResponseParser;
import com.quatavo.sdk.core2.SdkUtil;

/**
 * 商品购买流程的第一个Activity,发起支付初始化请求,成功后启动AGPaySureActivity
 */
public class AGPayActivity extends AGBasicActivity implements AGCallBack {
	/**
	 * Selects onPermissionsReady's branch: false sends the pay-init request, true shows the token
	 * error view.
	 */
	private boolean tokenRejected = false;
	PayInfo payInfo;
	/**
	 * 初始化支付界面并发起请求
	 */
	@Override
	protected final void initContent() { 
		
		//不显示Bobble
		AnGuoManager.Instance().isShowBobble((Activity)SdkConfig.appContext,false);
		//先调方向
		applyOrientation();
		//获取传入的对象
		payInfo = getIntent().getParcelableExtra("payInfo");
		if(payInfo != null){
			//取消回调
			if(null != dialog){
				dialog.setOnCancelListener(new PayCancelDialogListener(this));
			}
			// A server value made only of spaces counts as empty after trim and stops the flow
			// with an error dialog.
			if(TextUtils.isEmpty(payInfo.getGameUserServer().trim())){
				errorMessageView.setText("GameUserServer值不能为空");
				showDialog(errorView);
			}else{
				// Without a network the method returns before the progress bar is shown or
				// tokenRejected is reset.
				if(!SdkUtil.isNetworkAvailable(this)){
					checkNetwork();
					return;
				}
				if(null != progressBar && !progressBar.isShowing()){
					progressBar.show();
				}
				// Reset so that each entry into this path leads to a request, not to the token
				// error view.
				tokenRejected = false;
				checkPermissions();
			}
		}else{
			errorMessageView.setText("PayInfo未初始化");
			showDialog(errorView);
		}
	}
	@Override
	final void onPermissionsReady() {
		if(!tokenRejected){
			// The pay-init request runs 2000 ms later through DelayedPayTask rather than at once.
			new Handler().postDelayed(new DelayedPayTask(this), 2000);
		}else{
			SdkConfig.isShowFloat = false;
		    dialog.setCanceledOnTouchOutside(false);
		    showDialog(tokenErrorView);
		    sureButton.setOnClickListener(new PayPasswordConfirmClickListener(this));
		}
	}

	@Override
	public void OnCallBack(RequestAction action,ActionResult result) {
		if(null != progressBar){
			if(progressBar.isShowing()){
				progressBar.dismiss();
			}
		}
		// Code -1 is checked before the switch, so it ends handling for every action with a
		// timeout message.
		if(result.code == -1){
			errorMessageView.setText(SdkUtil.getResourceId(getApplicationContext(),"string","ag_link_network_timeout"));
			showDialog(errorView);
			return;
		}
		
		switch (action) {
		case ACTION_LOGIN:
    		SharedPreferences prefs = SdkConfig.appContext.getSharedPreferences("queryCondition", MODE_PRIVATE);
    		String username = prefs.getString("username", "");
    		if(!TextUtils.isEmpty(result.response)){
    			// The boolean result of handleLoginResult sets the bubble's visibility; an empty
    			// response leaves the bubble as it was.
    			boolean showBobble = SdkUtil.handleLoginResult(result.response,this,dialog,1,errorMessageView,errorView,username);
    			//是否显示Bobble
    			AnGuoManager.Instance().isShowBobble((Activity)SdkConfig.appContext,showBobble);
    		}
    		break;
		case ACTION_PAYINIT:
			if(null != result && !SdkUtil.isBlank(result.response)){
				PayInitResultInfo payInitResultInfo = ResponseParser.parsePayInitResult(result.response);
				if(payInitResultInfo != null){
					if("0".equals(payInitResultInfo.getErrno())){
						if(payInitResultInfo.getData() != null){
							// Both extras are keyed by the package name followed by the class's
							// simple name, for example the package name plus "PayInfo".
							Intent intent = new Intent(this.getBaseContext(),AGPaySureActivity.class);
							PayInitResultData data = payInitResultInfo.getData();
							intent.putExtra(getPackageName() + PayInitResultData.class.getSimpleName(), data);
							intent.putExtra(getPackageName() + PayInfo.class.getSimpleName(), payInfo);
							intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);                   
							startActivity(intent); 
							// Finishing here removes this activity once the confirmation screen
							// has been started.
							finish();
						}else{
							errorMessageView.setText("没有数据");
							showDialog(errorView);
						}
					}else{
						// These three codes rerun the permission check with tokenRejected set, so
						// onPermissionsReady shows the token error view instead of repeating the
						// request.
						if("2001".equals(payInitResultInfo.getErrno()) || "2002".equals(payInitResultInfo.getErrno()) || "2003".equals(payInitResultInfo.getErrno())){
							tokenRejected = true;
							checkPermissions();
						}else{
							// Any other non-zero errno shows the server's errmsg in a dialog that
							// a touch outside can dismiss, unlike the token error view.
							dialog.setCanceledOnTouchOutside(true);
							errorMessageView.setText(payInitResultInfo.getErrmsg());
							showDialog(errorView);
						}
					}
				}else{
					errorMessageView.setText("没有数据");
					showDialog(errorView);
				}
			}else{
				errorMessageView.setText("没有数据");
				showDialog(errorView);
			}
			break;
		default:
			break;
		}
	}

}
