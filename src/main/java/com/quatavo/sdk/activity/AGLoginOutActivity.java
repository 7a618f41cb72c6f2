/*
 * Runs a logout of the current SDK session. initContent passes false to AnGuoManager.isShowBobble,
 * applies orientation, requests permissions and pushes the activity onto ActivityStack. When
 * permissions are ready and a session exists, it shows progress and, two seconds later, runs a
 * LogoutRunnable that is given this activity. OnCallBack handles the reply by errno. On success it
 * clears session fields, notifies SdkConfig.loginCallBack and finishes every stacked activity. On
 * failure it shows an error dialog with a cancel listener.
 */
package com.quatavo.sdk.activity;

import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.Toast;

import com.quatavo.sdk.bean.LoginOutResultInfo;
import com.quatavo.sdk.core.SdkConfig;
import com.quatavo.sdk.core2.ActivityStack;
import com.quatavo.sdk.core2.Logger;
import com.quatavo.sdk.core2.ResponseParser;
import com.quatavo.sdk.core2.SdkUtil;
import com.quatavo.sdk.manager.ActionResult;
import com.quatavo.sdk.manager.AGCallBack;
import com.quatavo.sdk.manager.AnGuoManager;
import com.quatavo.sdk.manager.RequestAction;

public class AGLoginOutActivity extends AGBasicActivity implements AGCallBack {

    @Override
    protected final void initContent() {
        AnGuoManager.Instance().isShowBobble(this, false);
        applyOrientation();
        checkPermissions();

        // Pushing here lets ActivityStack.finishAll on a successful logout close this activity
        // along with the rest.
        ActivityStack.push(this);
    }

    @Override
    final void onPermissionsReady() {
        // Logout proceeds only when guid, token and loginName are all non-empty.
        // Otherwise the activity closes at once without notifying loginCallBack.
        if(SdkConfig.guid!=null && !TextUtils.isEmpty(SdkConfig.guid) && SdkConfig.token!=null && !TextUtils.isEmpty(SdkConfig.token) && SdkConfig.loginName!=null && !TextUtils.isEmpty(SdkConfig.loginName)){
            Logger.logMessage("AGSdkLog", "重置前guid="+SdkConfig.guid);
            // the token itself is never written to the log
            Logger.logMessage("AGSdkLog", "重置前token=***");
            Logger.logMessage("AGSdkLog", "重置前username="+SdkConfig.userName);
            Logger.logMessage("AGSdkLog", "重置前loginname="+SdkConfig.loginName);

            showProgress();

            // The Handler binds to the calling thread's looper and the runnable fires after 2000
            // ms, while the progress indicator is showing.
            new Handler().postDelayed(new LogoutRunnable(this), 2000);
        }else{
            finish();
        }
    }

    @Override
    public void OnCallBack(RequestAction action, ActionResult result) {
        // Progress is hidden before any branch, so the timeout, failure and silent paths all clear
        // it.
        hideProgress();
        Logger.logMessage("AGSdkLog", "注销接口调式");
        Logger.logMessageWithTag("AGSdkLog", result.response, Logger.formatWithLine("AGLoginOutActivity"));
        // A code of -1 is treated as a network timeout: the dialog is shown and then the activity
        // finishes at once, without any loginCallBack notification.
        if (result.code == -1) {
            errorMessageView.setText(SdkUtil.getResourceId(getApplicationContext(), "string", "ag_link_network_timeout"));
            showDialog(errorView);
            finish();
            return;
        }
        switch (action) {
            case ACTION_LOGOUT:
                if(!TextUtils.isEmpty(result.response)){
                    // If parsing yields null, nothing further happens and the activity stays open
                    // with progress hidden.
                    final LoginOutResultInfo info = ResponseParser.parseLoginOutResult(result.response);
                if (info != null) {
                    // errno is converted with Integer.valueOf, so it must be numeric text, for
                    // example "2002"; non-numeric text throws NumberFormatException.
                    switch (Integer.valueOf(info.getErrno())) {
                        case 0:
                            // For errno 0, logout counts only when data.status equals "1". Any
                            // other status or missing data leaves the session untouched and shows
                            // nothing.
                            if(info.getData() !=null && info.getData().getStatus() != null && info.getData().getStatus().equals("1")){
                                SdkConfig.isShowFloat = false;
                                // Only isShowFloat, guid and userTel are reset here; token,
                                // userName and loginName keep their values, which the following
                                // log lines show.
                                SdkConfig.guid = "";
                                SdkConfig.userTel = "";
                                Logger.logMessage("AGSdkLog", "重置后guid="+SdkConfig.guid);
                                Logger.logMessage("AGSdkLog", "重置后token=***");
                                Logger.logMessage("AGSdkLog", "重置后username="+SdkConfig.userName);
                                if (SdkConfig.loginCallBack != null) {
                                    SdkConfig.loginCallBack.onLogoutSuccess("success");
                                }
                                Toast.makeText(getApplicationContext(), "注销成功", Toast.LENGTH_SHORT).show();
                                ActivityStack.finishAll();
                            }
                            break;
                        // The 2003, 2002 and default cases differ only in the cancel listener
                        // class attached. Each listener is attached only when dialog is non-null.
                        case 2003:
                            errorMessageView.setText(info.getErrmsg() + ",注销失败。");
                            showDialog(errorView);
                            if (dialog != null) {
                                dialog.setOnCancelListener(new LoginOutCancelListener());
                            }
                            break;
                        case 2002:
                            // 注销失败
                            errorMessageView.setText(info.getErrmsg() + ",注销失败。");
                            showDialog(errorView);
                            if (dialog != null) {
                                dialog.setOnCancelListener(new LogoutCancelListener());
                            }
                            break;
                        default:
                            errorMessageView.setText(info.getErrmsg() + ",注销失败。");
                            showDialog(errorView);
                            if (dialog != null) {
                                dialog.setOnCancelListener(new LoginOutCancelHandler());
                            }
                            break;
                    }
                }
                }else{
                    // An empty response shows "服务器忙" (server busy) instead of parsing.
                    errorMessageView.setText("服务器忙");
                    showDialog(errorView);
                    if (dialog != null) {
                        dialog.setOnCancelListener(new LoginOutCancelDialogListener());
                    }
                }
                break;
            default:
                break;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back reports onLogoutCancel to loginCallBack, then falls through to the default key
        // handling, which still runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (SdkConfig.loginCallBack != null) {
                SdkConfig.loginCallBack.onLogoutCancel();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

}
