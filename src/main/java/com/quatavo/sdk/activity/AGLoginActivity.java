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

/**
 * Account and password login screen. It also receives request results through AGCallBack.
 */
public class AGLoginActivity extends AGBasicActivity implements AGCallBack {

   EditText accountInput;
   String account;
   EditText passwordInput;
   private TextView quickRegisterText;
   private TextView forgetPasswordText;
   private TextView versionText2;
   private TextView channelIdText;
   private Button loginButton;
   ImageView closeAccountIcon;
   ImageView closePasswordIcon;
   /**
    * Indexed by RequestAction ordinal. Null until the first getActionCodeMap call.
    */
   private static int[] actionCodeMap;

   @Override
   protected final void initContent() {
      applyOrientation();
      Logger.logMessage("AGSdkLog", "AGLoginActivity onCreate");
      this.titleBarView = this.layoutInflater.inflate(SdkUtil.getResourceId(this.getApplicationContext(), "layout", "ag_login_hand"), null);
      // Must come before the activity-level findViewById calls below, which search this inflated
      // layout.
      this.setContentView(this.titleBarView);
      AGLoginActivity activity = this;
      activity.initTitleBar();
      activity.accountInput = (EditText)activity.titleBarView.findViewById(SdkUtil.getResourceId(activity.getApplicationContext(), "id", "ag_et_account"));
      activity.passwordInput = (EditText)activity.findViewById(SdkUtil.getResourceId(activity.getApplicationContext(), "id", "ag_et_login_password"));
      activity.quickRegisterText = (TextView)activity.titleBarView.findViewById(SdkUtil.getResourceId(activity.getApplicationContext(), "id", "ag_tv_quick_register"));
      activity.forgetPasswordText = (TextView)activity.titleBarView.findViewById(SdkUtil.getResourceId(activity.getApplicationContext(), "id", "ag_tv_forget"));
      activity.loginButton = (Button)activity.findViewById(SdkUtil.getResourceId(activity.getApplicationContext(), "id", "ag_btn_login"));
      activity.closeAccountIcon = (ImageView)activity.findViewById(SdkUtil.getResourceId(activity.getApplicationContext(), "id", "ag_close_account"));
      activity.closePasswordIcon = (ImageView)activity.findViewById(SdkUtil.getResourceId(activity.getApplicationContext(), "id", "ag_close_password"));
      activity.versionText2 = (TextView)activity.findViewById(SdkUtil.getResourceId(activity.getApplicationContext(), "id", "ag_sdk_version"));
      activity.channelIdText = (TextView)activity.findViewById(SdkUtil.getResourceId(activity.getApplicationContext(), "id", "ag_channelId"));
      activity.hideBackButton();
      activity.hideCloseButton();
      activity.hideTitleText();
      activity.showTitleLogo();
      // The version label keeps its layout text when no SDK version is set.
      if (SdkConfig.sdkVersion != null) {
         activity.versionText2.setText(SdkConfig.sdkVersion);
      }

      String channelId;
      // The channel label is filled only when the third-party user name is not blank.
      if (!SdkUtil.isBlank(SdkConfig.channelName)) {
         channelId = SdkConfig.channelName;
         activity.channelIdText.setText(channelId);
      }

      quickRegisterText.setOnClickListener(new RegisterClickListener(activity));
      activity.forgetPasswordText.setOnClickListener(new ForgetPasswordClickListener(activity));
      activity.loginButton.setOnClickListener(new LoginButtonClickListener(activity));
      activity.accountInput.addTextChangedListener(new AccountTextWatcher(activity));
      activity.accountInput.setOnFocusChangeListener(new AccountFocusListener(activity));
      activity.passwordInput.setOnFocusChangeListener(new PasswordFocusListener(activity));
      activity.passwordInput.addTextChangedListener(new PasswordTextWatcher(activity));
      activity.closeAccountIcon.setOnClickListener(new AccountClearClickListener(activity));
      activity.closePasswordIcon.setOnClickListener(new PasswordClearClickListener(activity));
      // Pushed last, after every view and listener is wired.
      ActivityStack.push(this);
   }

   @Override
   final void onPermissionsReady() {
      AGLoginActivity activity = this;
      // Stored in a field, not a local, because OnCallBack passes it to handleLoginResult after
      // the request returns.
      activity.account = activity.accountInput.getText().toString().trim();
      String password = activity.passwordInput.getText().toString().trim();
      // Both values are trimmed first, so whitespace-only input counts as empty and shows the
      // error dialog without any network check.
      if (!TextUtils.isEmpty(activity.account) && !TextUtils.isEmpty(password)) {
         boolean networkOk;
         // With no network, nothing is shown from this method and no request is sent.
         if (networkOk = activity.checkNetwork()) {
            activity.showProgress();
            // The login request starts 2000 ms after the progress indicator appears. A no-argument
            // Handler posts to the Looper of the thread that creates it.
            new Handler().postDelayed(new LoginRunnable(activity, password), 2000L);
         }

      } else {
         activity.errorMessageView.setText(activity.getResources().getString(SdkUtil.getResourceId(activity.getApplicationContext(), "string", "ag_account_null")));
         activity.showDialog(activity.errorView);
      }
   }

   @Override
   public void OnCallBack(RequestAction action, ActionResult result) {
      // Runs for every result, including timeouts, so the indicator shown before the request is
      // always dismissed.
      hideProgress();
      // A code of -1 is treated as a network timeout, and the response data is not read.
      if (result.code == -1) {
         // The int overload of setText treats its argument as a string resource id.
         this.errorMessageView.setText(SdkUtil.getResourceId(this.getApplicationContext(), "string", "ag_link_network_timeout"));
         this.showDialog(this.errorView);
      } else {
         Logger.logMessage("AGSdkLog", "登录接口调式");
         Logger.logMessageWithTag("AGSdkLog", result.response, Logger.formatWithLine("AGLoginActivity"));
         boolean handled;
         // Only ACTION_LOGIN maps to 9 and has a case here. Any action absent from the table reads
         // 0 and falls through to the default, so other request results are ignored by this
         // screen.
         switch (getActionCodeMap()[action.ordinal()]) {
            case 9:
               // An empty body ends this screen with a toast rather than being passed to
               // handleLoginResult.
               if (!TextUtils.isEmpty(result.response)) {
                  if (handled = SdkUtil.handleLoginResult(result.response, this, dialog, 0, errorMessageView, errorView, account)) {
                     // The cast requires SdkConfig.appContext to hold an Activity at this point,
                     // or a ClassCastException is thrown.
                     AnGuoManager.Instance().isShowBobble((Activity)SdkConfig.appContext, true);
                  }
               } else {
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
      // Key code 4 is KEYCODE_BACK. The cancel notice is sent only when a login callback is
      // registered.
      if (keyCode == 4 && SdkConfig.loginCallBack != null) {
         SdkConfig.loginCallBack.onLoginCancel();
      }

      // The back key is still passed on, so the default handling runs after the cancel notice.
      return super.onKeyDown(keyCode, event);
   }

    // Lazily builds and caches the table that maps request actions to switch case numbers.
    private static int[] getActionCodeMap() {
        int[] codeMap;
        if (actionCodeMap != null) {
            codeMap = actionCodeMap;
        } else {
            // Sized by the current enum, so every ordinal is a valid index even for constants not
            // listed below.
            int[] actionCodeMap2 = new int[RequestAction.values().length];
            // Each entry is guarded on its own so that an enum constant missing at run time
            // (NoSuchFieldError) leaves only that slot at 0 instead of aborting the whole table.
            try {
                actionCodeMap2[RequestAction.ACTION_BINDTELEPHONE.ordinal()] = 18;
            } catch (NoSuchFieldError unused) {
            }
            try {
                actionCodeMap2[RequestAction.ACTION_CDKEY_OPEN.ordinal()] = 23;
            } catch (NoSuchFieldError unused2) {
            }
            try {
                actionCodeMap2[RequestAction.ACTION_CDKEY_VERIFY.ordinal()] = 24;
            } catch (NoSuchFieldError unused3) {
            }
            try {
                actionCodeMap2[RequestAction.ACTION_CHECKEVERSION.ordinal()] = 22;
            } catch (NoSuchFieldError unused4) {
            }
            try {
                actionCodeMap2[RequestAction.ACTION_CHECKOUTPHONEVERIFYCODE.ordinal()] = 14;
            } catch (NoSuchFieldError unused5) {
            }
            try {
                actionCodeMap2[RequestAction.ACTION_FINDPWD.ordinal()] = 15;
            } catch (NoSuchFieldError unused6) {
            }
            try {
                actionCodeMap2[RequestAction.ACTION_FLOAT_BOBBLE.ordinal()] = 25;
            } catch (NoSuchFieldError unused7) {
            }
            try {
                actionCodeMap2[RequestAction.ACTION_GETUSERNAMELISTBYDEVICE.ordinal()] = 20;
            } catch (NoSuchFieldError unused8) {
            }
            try {
                actionCodeMap2[RequestAction.ACTION_LOGIN.ordinal()] = 9;
            } catch (NoSuchFieldError unused9) {
            }
            try {
                actionCodeMap2[RequestAction.ACTION_LOGINAUTO.ordinal()] = 10;
            } catch (NoSuchFieldError unused10) {
            }
            try {
                actionCodeMap2[RequestAction.ACTION_LOGOUT.ordinal()] = 11;
            } catch (NoSuchFieldError unused11) {
            }
            try {
                actionCodeMap2[RequestAction.ACTION_MODIFYPWD.ordinal()] = 16;
            } catch (NoSuchFieldError unused12) {
            }
            try {
                actionCodeMap2[RequestAction.ACTION_MSG_LOGIN.ordinal()] = 19;
            } catch (NoSuchFieldError unused13) {
            }
            try {
                actionCodeMap2[RequestAction.ACTION_OBTAINPHONEVERIFYCODE.ordinal()] = 13;
            } catch (NoSuchFieldError unused14) {
            }
            try {
                actionCodeMap2[RequestAction.ACTION_PAYCHECKDEAL.ordinal()] = 5;
            } catch (NoSuchFieldError unused15) {
            }
            try {
                actionCodeMap2[RequestAction.ACTION_PAYINIT.ordinal()] = 1;
            } catch (NoSuchFieldError unused16) {
            }
            try {
                actionCodeMap2[RequestAction.ACTION_PAYMAKEANDPAYDEAL.ordinal()] = 3;
            } catch (NoSuchFieldError unused17) {
            }
            try {
                actionCodeMap2[RequestAction.ACTION_PAYMAKEDEAL.ordinal()] = 2;
            } catch (NoSuchFieldError unused18) {
            }
            try {
                actionCodeMap2[RequestAction.ACTION_PAYPASSPORTPAYPASSWORD.ordinal()] = 6;
            } catch (NoSuchFieldError unused19) {
            }
            try {
                actionCodeMap2[RequestAction.ACTION_PAYRECHARGE.ordinal()] = 8;
            } catch (NoSuchFieldError unused20) {
            }
            try {
                actionCodeMap2[RequestAction.ACTION_PAYUSERINFO.ordinal()] = 7;
            } catch (NoSuchFieldError unused21) {
            }
            try {
                actionCodeMap2[RequestAction.ACTION_PAYVERIFYDATA.ordinal()] = 4;
            } catch (NoSuchFieldError unused22) {
            }
            try {
                actionCodeMap2[RequestAction.ACTION_PC_Brush_Little.ordinal()] = 33;
            } catch (NoSuchFieldError unused23) {
            }
            try {
                actionCodeMap2[RequestAction.ACTION_PC_INVITATION.ordinal()] = 26;
            } catch (NoSuchFieldError unused24) {
            }
            try {
                actionCodeMap2[RequestAction.ACTION_PC_PM_MODIFY_LOGIN_PWD.ordinal()] = 29;
            } catch (NoSuchFieldError unused25) {
            }
            try {
                actionCodeMap2[RequestAction.ACTION_PC_PM_MODIFY_PAY_PWD.ordinal()] = 30;
            } catch (NoSuchFieldError unused26) {
            }
            try {
                actionCodeMap2[RequestAction.ACTION_PC_PM_NO_PWD.ordinal()] = 31;
            } catch (NoSuchFieldError unused27) {
            }
            try {
                actionCodeMap2[RequestAction.ACTION_PC_PM_NO_PWD_SAVE.ordinal()] = 32;
            } catch (NoSuchFieldError unused28) {
            }
            try {
                actionCodeMap2[RequestAction.ACTION_PC_PWD_MANAGER.ordinal()] = 27;
            } catch (NoSuchFieldError unused29) {
            }
            try {
                actionCodeMap2[RequestAction.ACTION_PC_PWD_MANAGER_PHONE_CHANGE.ordinal()] = 28;
            } catch (NoSuchFieldError unused30) {
            }
            try {
                actionCodeMap2[RequestAction.ACTION_PC_SUBINFO.ordinal()] = 36;
            } catch (NoSuchFieldError unused31) {
            }
            try {
                actionCodeMap2[RequestAction.ACTION_PC_WALLET.ordinal()] = 35;
            } catch (NoSuchFieldError unused32) {
            }
            try {
                actionCodeMap2[RequestAction.ACTION_PC_WALLET_LOGIN.ordinal()] = 34;
            } catch (NoSuchFieldError unused33) {
            }
            try {
                actionCodeMap2[RequestAction.ACTION_REGISTER.ordinal()] = 12;
            } catch (NoSuchFieldError unused34) {
            }
            try {
                actionCodeMap2[RequestAction.ACTION_RESETLOGINPASSWORD.ordinal()] = 17;
            } catch (NoSuchFieldError unused35) {
            }
            try {
                actionCodeMap2[RequestAction.ACTION_VERCHECK.ordinal()] = 21;
            } catch (NoSuchFieldError unused36) {
            }
            // Cached only after every slot is filled, so a later call never sees a partly built
            // table.
            actionCodeMap = actionCodeMap2;
            return actionCodeMap2;
        }
        return codeMap;
    }
}
