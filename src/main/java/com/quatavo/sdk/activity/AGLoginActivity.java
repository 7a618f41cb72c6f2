/*
 * Login screen for the SDK: it builds the login form from resources looked up by name, checks that
 * both fields are filled, then starts a delayed login step and handles the server reply through
 * its AGCallBack method. The account typed at submit time is kept in a field so that the reply
 * handler can pass it on with the response. Input widgets get watchers, focus listeners and clear
 * icons, each built with a reference to this activity. The back key reports a cancel to the
 * registered login callback.
 */
package com.quatavo.sdk.activity;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.quatavo.sdk.core.SdkConfig;
import com.quatavo.sdk.core2.ActivityStack;
import com.quatavo.sdk.core2.Logger;
import com.quatavo.sdk.core2.SdkUtil;
import com.quatavo.sdk.manager.ActionResult;
import com.quatavo.sdk.manager.AGCallBack;
import com.quatavo.sdk.manager.AnGuoManager;
import com.quatavo.sdk.manager.RequestAction;

public class AGLoginActivity extends AGBasicActivity implements AGCallBack {

   EditText accountInput;
   /**
    * Set in onPermissionsReady and read later in OnCallBack, so it holds the account submitted
    * with the most recent attempt.
    */
   String account;
   EditText passwordInput;
   private TextView quickRegisterText;
   private TextView forgetPasswordText;
   private TextView versionText;
   private TextView channelIdText;
   private Button loginButton;
   ImageView closeAccountIcon;
   ImageView closePasswordIcon;

   @Override
   protected final void initContent() {
      applyOrientation();
      Logger.logMessage("AGSdkLog", "AGLoginActivity onCreate");
      // The view must be set as content before the lookups below, because some of them go through
      // this.findViewById, which searches the content view rather than titleBarView directly.
      this.titleBarView = this.layoutInflater.inflate(SdkUtil.getResourceId(this.getApplicationContext(), "layout", "ag_login_hand"), null);
      this.setContentView(this.titleBarView);
      initTitleBar();
      this.accountInput = (EditText)this.titleBarView.findViewById(SdkUtil.getResourceId(this.getApplicationContext(), "id", "ag_et_account"));
      this.passwordInput = (EditText)this.findViewById(SdkUtil.getResourceId(this.getApplicationContext(), "id", "ag_et_login_password"));
      this.quickRegisterText = (TextView)this.titleBarView.findViewById(SdkUtil.getResourceId(this.getApplicationContext(), "id", "ag_tv_quick_register"));
      this.forgetPasswordText = (TextView)this.titleBarView.findViewById(SdkUtil.getResourceId(this.getApplicationContext(), "id", "ag_tv_forget"));
      this.loginButton = (Button)this.findViewById(SdkUtil.getResourceId(this.getApplicationContext(), "id", "ag_btn_login"));
      this.closeAccountIcon = (ImageView)this.findViewById(SdkUtil.getResourceId(this.getApplicationContext(), "id", "ag_close_account"));
      this.closePasswordIcon = (ImageView)this.findViewById(SdkUtil.getResourceId(this.getApplicationContext(), "id", "ag_close_password"));
      this.versionText = (TextView)this.findViewById(SdkUtil.getResourceId(this.getApplicationContext(), "id", "ag_sdk_version"));
      this.channelIdText = (TextView)this.findViewById(SdkUtil.getResourceId(this.getApplicationContext(), "id", "ag_channelId"));
      // The title bar shows only the logo, with no back or close button and no title text.
      this.hideBackButton();
      this.hideCloseButton();
      this.hideTitleText();
      this.showTitleLogo();
      // When sdkVersion is null, the label keeps whatever text the layout gives it.
      if (SdkConfig.sdkVersion != null) {
         this.versionText.setText(SdkConfig.sdkVersion);
      }

      // The channel label is filled only when the channel name is not blank.
      if (!SdkUtil.isBlank(SdkConfig.channelName)) {
         this.channelIdText.setText(SdkConfig.channelName);
      }

      quickRegisterText.setOnClickListener(new RegisterClickListener(this));
      this.forgetPasswordText.setOnClickListener(new ForgetPasswordClickListener(this));
      this.loginButton.setOnClickListener(new LoginButtonClickListener(this));
      this.accountInput.addTextChangedListener(new AccountTextWatcher(this));
      this.accountInput.setOnFocusChangeListener(new AccountFocusListener(this));
      this.passwordInput.setOnFocusChangeListener(new PasswordFocusListener(this));
      this.passwordInput.addTextChangedListener(new PasswordTextWatcher(this));
      this.closeAccountIcon.setOnClickListener(new AccountClearClickListener(this));
      this.closePasswordIcon.setOnClickListener(new PasswordClearClickListener(this));
      ActivityStack.push(this);
   }

   @Override
   final void onPermissionsReady() {
      // Both values are trimmed, so input of only spaces, such as "  ", becomes "" and counts as
      // empty.
      this.account = this.accountInput.getText().toString().trim();
      String password = this.passwordInput.getText().toString().trim();
      if (!TextUtils.isEmpty(this.account) && !TextUtils.isEmpty(password)) {
         // If checkNetwork returns false, nothing further happens here and no progress indicator
         // is shown.
         if (this.checkNetwork()) {
            this.showProgress();
            // The no-argument Handler uses the current thread's Looper, so LoginRunnable runs on
            // that thread about 2000 ms later.
            new Handler().postDelayed(new LoginRunnable(this, password), 2000L);
         }

      } else {
         this.errorMessageView.setText(this.getResources().getString(SdkUtil.getResourceId(this.getApplicationContext(), "string", "ag_account_null")));
         this.showDialog(this.errorView);
      }
   }

   @Override
   public void OnCallBack(RequestAction action, ActionResult result) {
      hideProgress();
      // Progress is hidden first, so it disappears on every outcome, including a timeout.
      if (result.code == -1) {
         // A code of -1 is treated as a network timeout; any other code goes on to parse the
         // response.
         this.errorMessageView.setText(SdkUtil.getResourceId(this.getApplicationContext(), "string", "ag_link_network_timeout"));
         this.showDialog(this.errorView);
      } else {
         Logger.logMessage("AGSdkLog", "登录接口调式");
         Logger.logMessageWithTag("AGSdkLog", result.response, Logger.formatWithLine("AGLoginActivity"));
         // Only ACTION_LOGIN has a case here, so other request results are ignored by this screen.
         switch (action) {
            case ACTION_LOGIN:
               if (!TextUtils.isEmpty(result.response)) {
                  // The popup is shown only when handleLoginResult returns true. The cast requires
                  // SdkConfig.appContext to hold an Activity.
                  if (SdkUtil.handleLoginResult(result.response, this, dialog, 0, errorMessageView, errorView, account)) {
                     AnGuoManager.Instance().isShowBobble((Activity)SdkConfig.appContext, true);
                  }
               } else {
                  // An empty response produces a short notice, and the login screen is closed.
                  Toast.makeText(this.getApplicationContext(), "服务器处理数据中", Toast.LENGTH_SHORT).show();
                  this.finish();
               }
               break;
            default:
         }
      }

   }

   @Override
   public boolean onKeyDown(int keyCode, KeyEvent event) {
      // The cancel notice is sent only when a login callback is registered.
      if (keyCode == KeyEvent.KEYCODE_BACK && SdkConfig.loginCallBack != null) {
         SdkConfig.loginCallBack.onLoginCancel();
      }

      // The default key handling still runs after the cancel notice, so the back key keeps its
      // normal effect.
      return super.onKeyDown(keyCode, event);
   }
}
