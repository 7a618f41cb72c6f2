/*
 * Drives the automatic-login screen: initContent builds the layout, reads token, username,
 * subname, guid and input account from the "loginParams" extra and the saved username from
 * preferences, and starts a one-second repeating Timer running CountdownTask. Once permissions are
 * ready, onPermissionsReady checks the token, username and network, shows progress and posts
 * AutoLoginRunnable two seconds later. OnCallBack handles ACTION_LOGIN and ACTION_LOGINAUTO
 * results the same way, passing whichever account name initContent chose to
 * SdkUtil.handleLoginResult. The back key stops the timer and reports a cancel through
 * SdkConfig.loginCallBack.
 */
package com.quatavo.sdk.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quatavo.sdk.bean.LoginAutoParams;
import com.quatavo.sdk.core.SdkConfig;
import com.quatavo.sdk.core2.ActivityStack;
import com.quatavo.sdk.core2.Logger;
import com.quatavo.sdk.core2.SdkUtil;
import com.quatavo.sdk.manager.ActionResult;
import com.quatavo.sdk.manager.AGCallBack;
import com.quatavo.sdk.manager.AnGuoManager;
import com.quatavo.sdk.manager.RequestAction;

import java.util.Timer;

public class AGLoginAutoActivity
  extends AGBasicActivity
  implements AGCallBack
{
  /**
   * These package-private fields, unlike the private ones, can be read by other classes in this
   * package.
   */
  String guid;
  Timer countdownTimer;
  Button autoLoginButton;
  String token;
  private String username;
  private Button switchPassportButton;
  private String subname;
  private TextView passportNameView;
  String inputAccount;
  private RelativeLayout subnameLayout;
  String savedUsername;
  private String subUserSwitch;
  private TextView subnameView;
  /**
   * Created with this activity when the instance is constructed, so it exists before initContent
   * runs.
   */
  Handler countdownHandler = new CountdownHandler(this);
  
  @Override
  protected final void initContent()
  {
    applyOrientation();
    Logger.logMessage("AGSdkLog", "AGLoginAutoActivity onCreate");
    this.titleBarView = this.layoutInflater.inflate(
      SdkUtil.getResourceId(getApplicationContext(), "layout", "ag_login_automatic"), null);
    setContentView(this.titleBarView);
    initTitleBar();
    this.switchPassportButton = ((Button)findViewById(SdkUtil.getResourceId(getApplicationContext(), "id", "ag_btn_switch_passport")));
    this.autoLoginButton = ((Button)findViewById(SdkUtil.getResourceId(getApplicationContext(), "id", "ag_btn_after_seconds")));
	this.passportNameView = ((TextView)findViewById(SdkUtil.getResourceId(getApplicationContext(), "id", "ag_tv_passport_name")));
    this.subnameView = ((TextView)findViewById(SdkUtil.getResourceId(getApplicationContext(), "id", "ag_tvSubName")));
    this.subnameLayout = ((RelativeLayout)findViewById(SdkUtil.getResourceId(getApplicationContext(), "id", "ag_rl_subname")));
    this.autoLoginButton.setText("1s后自动登录");
    hideBackButton();
    hideTitleText();
    showTitleLogo();
    hideCloseButton();
    this.subUserSwitch = SdkConfig.subUserSwitch;
    Intent intent = getIntent();
    // The extra is fetched twice, and params is null-checked again, so a missing or null extra
    // leaves token, username, subname, guid and inputAccount null.
    if ((intent != null) && (null != intent.getSerializableExtra("loginParams")))
    {
      LoginAutoParams params = (LoginAutoParams)intent.getSerializableExtra("loginParams");
      if (null != params)
      {
        this.token = params.getToken();
        this.username = params.getUsername();
        this.subname = params.getSubname();
        this.guid = params.getGuid();
        this.inputAccount = params.getInput_account();
        Logger.logMessage("AGSdkLog", "自动登录界面小号id=" + this.guid);
        Logger.logMessage("AGSdkLog", "自动登录界面小号name=" + this.subname);
        Logger.logMessage("AGSdkLog", params.toString());
      }
     
    }
    // A missing key yields "".
    SharedPreferences preferences = SdkConfig.appContext.getSharedPreferences("queryCondition", MODE_PRIVATE);
    this.savedUsername = preferences.getString("username", "");
	// A non-blank inputAccount takes precedence over the saved username, and OnCallBack picks the
	// login name by the same rule.
	if (SdkUtil.isBlank(this.inputAccount))
		{Logger.logMessage("AGSdkLog", "username ui==========");
		this.passportNameView.setText(this.savedUsername);
		}
	else
		{passportNameView.setText(this.inputAccount);
		Logger.logMessage("AGSdkLog", "inputname ui==========");
		}
    Logger.logMessage("AGSdkLog", "自动登录界面小号platFormID=" + this.subUserSwitch);
    // The sub-account row is shown only when subUserSwitch is exactly "1". INVISIBLE keeps its space
    // in the layout.
    if (this.subUserSwitch != null)
    {
      if (this.subUserSwitch.equals("1"))
      {
        // An empty or null subname clears the text rather than leaving whatever the layout held.
        if (TextUtils.isEmpty(this.subname)) {
          this.subnameView.setText("");
        } else {
          this.subnameView.setText(this.subname);
        }
      }
      else {
  	    this.subnameLayout.setVisibility(View.INVISIBLE);
  	}
    }
    else
    {
        this.subnameLayout.setVisibility(View.INVISIBLE);
    }
    // countdown is reset to 1 only when a new Timer is created. Ticks start one second after
    // scheduling and repeat every second on the Timer's own thread.
    if (this.countdownTimer == null)
    {
      this.countdownTimer = new Timer();
      this.countdown = 1;
    }
    // CountdownTask gets this activity, and the clicks on the switch-passport button go to
    // AutoLoginCancelListener.
    this.countdownTimer.schedule(new CountdownTask(this), 1000L, 1000L);
    this.switchPassportButton.setOnClickListener(new AutoLoginCancelListener(this));
    
    // Registers this activity on ActivityStack so it can be closed together with the other SDK
    // screens.
    ActivityStack.push(this);
    
  }
  
  @Override
  final void onPermissionsReady()
  {
    // Both values are required; if either is empty, the params-null error is shown and no network
    // check or request happens.
    if ((TextUtils.isEmpty(this.username)) || (TextUtils.isEmpty(this.token)))
    {
      this.errorMessageView.setText(SdkUtil.getResourceId(getApplicationContext(), "string", "ag_loginauto_params_null"));
      this.showDialog(this.errorView);
      return;
    }
    if (!SdkUtil.isNetworkAvailable(this))
    {
     this.errorMessageView.setText(this.getResources().getString(SdkUtil.getResourceId(getApplicationContext(), "string", "ag_no_network")));
      this.showDialog(this.errorView);
      // The cancel listener is attached only if showDialog left a non-null dialog.
      if (this.dialog != null)
      {
       this.dialog.setOnCancelListener(new AutoLoginCancelDialogListener(this));
      }
      return;
    }
    this.showProgress();
    // new Handler() binds to the calling thread's Looper, so AutoLoginRunnable runs there after
    // 2000 ms while the progress indicator stays up.
    new Handler().postDelayed(new AutoLoginRunnable(this), 2000L);
  }
  
  @Override
  public void OnCallBack(RequestAction requestAction, ActionResult actionResult)
  {
    this.hideProgress();
    Logger.logMessage("AGSdkLog", "自动登录接口调式");
    Logger.logMessageWithTag("AGSdkLog", actionResult.response, Logger.formatWithLine("AGLoginAutoActivity"));
    // A code of -1 is treated as a network timeout before the switch, so neither action branch
    // runs; progress was already hidden just above.
    if (actionResult.code == -1)
    {
      this.errorMessageView.setText(SdkUtil.getResourceId(getApplicationContext(), "string", "ag_link_network_timeout"));
      showDialog(this.errorView);
      return;
    }
    switch (requestAction)
    {
      // Example: inputAccount "" and savedUsername "abc" log in as "abc"; if both are blank,
      // handleLoginResult is never called, loggedIn stays false and nothing more happens.
      case ACTION_LOGIN:
        if (!TextUtils.isEmpty(actionResult.response))
        {
          boolean loggedIn = false;
          if(SdkUtil.isBlank(this.inputAccount)){ 
	          if(!SdkUtil.isBlank(this.savedUsername)){
	        	 Logger.logMessage("AGSdkLog", "username callback==========");
	            loggedIn = SdkUtil.handleLoginResult(actionResult.response, this, this.dialog, 0, this.errorMessageView, this.errorView, this.savedUsername);
	          }
	        }else{
	        	Logger.logMessage("AGSdkLog", "inputname callback==========");
	          loggedIn = SdkUtil.handleLoginResult(actionResult.response, this, this.dialog, 0, this.errorMessageView, this.errorView, this.inputAccount);
	        }
          if (loggedIn) {
            // The cast requires SdkConfig.appContext to hold an Activity; any other Context throws
            // ClassCastException.
            AnGuoManager.Instance().isShowBobble((Activity)SdkConfig.appContext, true);
          }
        }
        else
        {
          // An empty server message closes only this screen.
          Toast.makeText(getApplicationContext(), "服务器处理数据中", Toast.LENGTH_SHORT).show();
          finish();
          return;
        }
        break;
    
      // Same logic as ACTION_LOGIN apart from the log text; the missing return changes nothing
      // because break follows.
      case ACTION_LOGINAUTO://自动登录才会调
    	  if (!TextUtils.isEmpty(actionResult.response))
    	  {
    		  boolean loggedIn = false;
    		  if(SdkUtil.isBlank(this.inputAccount)){ 
    			  if(!SdkUtil.isBlank(this.savedUsername)){
    				  Logger.logMessage("AGSdkLog", "username auto callback==========");
    				  loggedIn = SdkUtil.handleLoginResult(actionResult.response, this, this.dialog, 0, this.errorMessageView, this.errorView, this.savedUsername);
    			  }
    		  }else{
    			  Logger.logMessage("AGSdkLog", "inputname auto callback==========");
    			  loggedIn = SdkUtil.handleLoginResult(actionResult.response, this, this.dialog, 0, this.errorMessageView, this.errorView, this.inputAccount);
    		  }
	          if (loggedIn) {
	            AnGuoManager.Instance().isShowBobble((Activity)SdkConfig.appContext, true);
	          }
    	  }
    	  else
       {
          Toast.makeText(getApplicationContext(), "服务器处理数据中", Toast.LENGTH_SHORT).show();
          finish();
       }
      break;
    }
  }
  
  /**
   * Seconds left in the countdown; initContent sets it to 1 only when it creates a new Timer.
   */
  int countdown;
  
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // The timer is cancelled and cleared so that no further countdown ticks fire after the user
    // backs out.
    if (keyCode == KeyEvent.KEYCODE_BACK)
    {
      if (this.countdownTimer != null)
      {
        this.countdownTimer.cancel();
        this.countdownTimer = null;
      }
      // The login callback hears about a cancel only through the back key here.
      if (null != SdkConfig.loginCallBack) {
        SdkConfig.loginCallBack.onLoginCancel();
      }
    }
    // The event still goes to the superclass, so default back handling such as closing the
    // activity continues.
    return super.onKeyDown(keyCode, event);
  }
  
  
}
