/*
 * Logs in with a third-party token: after permissions are granted it checks the network, shows
 * progress, sets SdkConfig.sendThirdToken and calls ApiClient.thirdPartyLogin with
 * SdkConfig.token. OnCallBack hides progress, clears isThirdLoginPage, then hands a non-empty
 * response to SdkUtil.handleLoginResult with an empty account name or, on no response, closes
 * every stacked screen.
 */
package com.quatavo.sdk.activity;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.quatavo.sdk.core.SdkConfig;
import com.quatavo.sdk.core2.ActivityStack;
import com.quatavo.sdk.core2.SdkUtil;
import com.quatavo.sdk.manager.ActionResult;
import com.quatavo.sdk.manager.AGCallBack;
import com.quatavo.sdk.manager.AnGuoManager;
import com.quatavo.sdk.manager.ApiClient;
import com.quatavo.sdk.manager.RequestAction;

public class AGLoginOnlyThirdActivity
  extends AGBasicActivity
  implements AGCallBack
{
  @Override
  protected final void initContent()
  {
    // Permission checking starts first; the request itself waits for onPermissionsReady.
    checkPermissions();
    ActivityStack.push(this);
  }
  
  @Override
  final void onPermissionsReady()
  {
    if (!SdkUtil.isNetworkAvailable(this))
    {
      checkNetwork();
      return;
    }
    if ((this.progressBar != null) && (!this.progressBar.isShowing())) {
        this.progressBar.show();
      }
    // Set before the request is sent.
    SdkConfig.sendThirdToken=true;
   // The empty arguments go with SdkConfig.token. This activity receives the result in
   // OnCallBack as ACTION_LOGINAUTO.
   ApiClient.thirdPartyLogin("", SdkConfig.token, "", RequestAction.ACTION_LOGINAUTO, this );
  }
  
  @Override
  public void OnCallBack( RequestAction  requestAction,   ActionResult  actionResult)
  {
    if ((this.progressBar != null) && (this.progressBar.isShowing())) {
        this.progressBar.disMissMyProgressBar();
      }
    // Cleared whatever the outcome.
    SdkConfig.isThirdLoginPage=false;
    // A null result and an empty response both take the else branch.
    if ((actionResult != null) && (!TextUtils.isEmpty(actionResult.response)))
    {
      boolean loggedIn = SdkUtil.handleLoginResult(actionResult.response, this, 
        this.dialog, 0, this.errorMessageView, this.errorView, "");
      if (loggedIn) {
    	  
    	  AnGuoManager.Instance().isShowBobble((Activity)SdkConfig.appContext, true);
      }
    }
    else
    {
      Toast.makeText(SdkConfig.appContext, "服务器处理数据中", Toast.LENGTH_SHORT).show();
      // Unlike the auto-login screen's finish(), this closes every activity on ActivityStack.
      ActivityStack.finishAll();
    }
  }
}
