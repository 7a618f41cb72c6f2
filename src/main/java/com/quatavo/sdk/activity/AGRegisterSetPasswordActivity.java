/*
 * Final step of phone registration: takes the phone number and verification code passed in by
 * intent, reads a password, and validates all three before running the network and permission
 * checks. Once permissions are ready, it shows progress and posts a runnable after a delay. The
 * request result arrives in OnCallBack. On success, OnCallBack fills the shared SdkConfig session
 * fields, writes or updates the local user record, reports login, shows the floating bubble, and
 * closes the stacked activities. It may also open a notice page.
 */
package com.quatavo.sdk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.quatavo.sdk.bean.BobbleResultData;
import com.quatavo.sdk.bean.RegisterPhoneResultInfo;
import com.quatavo.sdk.bean.UserInfoLogin;
import com.quatavo.sdk.core.SdkConfig;
import com.quatavo.sdk.manager.AGCallBack;
import com.quatavo.sdk.manager.ActionResult;
import com.quatavo.sdk.manager.AnGuoManager;
import com.quatavo.sdk.manager.RequestAction;
import com.quatavo.sdk.core2.ActivityStack;
import com.quatavo.sdk.core2.BubbleCallback;
import com.quatavo.sdk.core2.Logger;
import com.quatavo.sdk.core2.ResponseParser;
import com.quatavo.sdk.core2.SdkUtil;

/**
 * Implementing AGCallBack lets this activity receive the register request's result through
 * OnCallBack.
 */
public class AGRegisterSetPasswordActivity extends AGBasicActivity implements
        AGCallBack {
    EditText passwordInput;
    /**
     * Holds the trimmed input captured in submitPassword; it stays empty until that method runs.
     */
    String password = "";
    private Button registerButton;
    //传过来的手机号或者验证码
    String phone;
    /**
     * Read from the "code" extra; it stays null when the intent lacks it, which submitPassword
     * then rejects.
     */
    String verifyCode;

    @Override
    protected final void initContent() {

        applyOrientation();
        // Layout and view ids are looked up by name at runtime through SdkUtil, so these resource
        // names must exist in the packaged resources.
        titleBarView = layoutInflater.inflate(SdkUtil
                .getResourceId(getApplicationContext(),
                        "layout", "ag_register_phone_set_password"), null);
        setContentView(titleBarView);
        initTitleBar();

        passwordInput = (EditText) findViewById(SdkUtil.getResourceId(
                getApplicationContext(), "id",
                "ag_et_input_login_password"));
        registerButton = (Button) findViewById(SdkUtil.getResourceId(
                getApplicationContext(), "id",
                "ag_btn_phone_sure_register"));
        showBackButton();
        showTitleLogo();
        hideTitleText();
        hideCloseButton();
        //加载intent传进来的值
        Intent intent = getIntent();
        // If the extras are absent, phone and verifyCode remain null, and submitPassword shows an
        // error instead of submitting.
        if(intent != null){
            phone = intent.getStringExtra("phone");
            verifyCode = intent.getStringExtra("code");
        }

        // Each listener receives this activity so it can act on it when triggered.
        backButton.setOnClickListener(new RegisterSetPasswordFinishListener(this));

        registerButton.setOnClickListener(new RegisterSetPasswordActionClickListener(this));
        passwordInput.setOnFocusChangeListener(new RegisterSetPasswordFocusListener(this));
        // Registering on the ActivityStack lets ActivityStack.finishAll close this screen together
        // with the earlier registration screens after a successful register.
        ActivityStack.push(this);

    }

    @Override
    final void onPermissionsReady() {
        // Progress stays visible until OnCallBack calls hideProgress.
        showProgress();
        // The runnable, built with this activity, is posted 2000 ms later on the Handler of the
        // thread that calls this method.
        new Handler().postDelayed(new RegisterSetPasswordSubmitRunnable(this), 2000);
    }

    /**
     * Checks run in a fixed order: empty password first, then missing phone, then missing code.
     * Only when all pass and checkNetwork returns true does checkPermissions run. Trimming means
     * input like "   " counts as empty.
     */
    protected final void submitPassword() {
        password = passwordInput.getText().toString().trim();

        if (TextUtils.isEmpty(password)) {
            errorMessageView.setText(getString(SdkUtil.getResourceId(getApplicationContext(), "string", "ag_set_password_null")));
            showDialog(errorView);

        } else {

            if(TextUtils.isEmpty(phone)){
                errorMessageView.setText("传递的手机号为空");
                showDialog(errorView);
            }else if(TextUtils.isEmpty(verifyCode)){
                errorMessageView.setText("传递的验证码为空");
                showDialog(errorView);

            }else {
                // When checkNetwork returns false, nothing further happens here.
                if (checkNetwork()) {
                    checkPermissions();
                }
            }

        }
    }

    @Override
    public void OnCallBack(RequestAction action, ActionResult result) {

         hideProgress();
        // A code of -1 is shown as a network timeout and returns before the action is examined.
        // setText with an int uses it as a string resource id.
        if (result.code == -1) {
            errorMessageView.setText(SdkUtil.getResourceId(getApplicationContext(), "string", "ag_link_network_timeout"));
            showDialog(errorView);
            return;
        }

        // Only ACTION_REGISTER is handled; any other action is ignored after progress is hidden.
        switch (action) {
            case ACTION_REGISTER:
                Logger.logMessage("AGSdkLog", "手机注册用户设置密码接口调式");
                Logger.logMessageWithTag("AGSdkLog", "手机注册返回json串长度=" + (result.response == null ? 0 : result.response.length()), Logger.formatWithLine("AGRegisterSetPasswordActivity"));
                // A null or empty response skips parsing and shows the "server busy" dialog in the
                // else branch.
                if(!TextUtils.isEmpty(result.response)) {
                    RegisterPhoneResultInfo registerResult = ResponseParser.parseRegisterPhoneResult(result.response);
                    BobbleResultData bobbleResultData = new BobbleResultData();
                    // If parsing yields null or no errno, no dialog or callback follows, and the
                    // screen stays open.
                    if (registerResult != null && registerResult.getErrno() != null) {
                        // Success is the string "0"; any other errno goes to the failure branch.
                        if(registerResult.getErrno().equals("0")){

                            // Written before the data check, so the username and loginName are stored
                            // even when the response carries no data.
                            SdkUtil.putPreference(this, "username", phone);
                            SdkConfig.loginName = phone;

                            // With no data object, nothing further happens: no callback fires, no
                            // activities close, and the screen stays open with the username
                            // already saved.
                            if(registerResult.getData() != null){


                                // Only the parts present in the response are copied, so a missing
                                // ad or float config stays unset on the new BobbleResultData.
                                if(registerResult.getData().getFloat_conf() != null){
                                    bobbleResultData.setFloat_conf(registerResult.getData().getFloat_conf());
                                }

                                if(registerResult.getData().getAd() != null){
                                    bobbleResultData.setAd(registerResult.getData().getAd());
                                }

                                SdkConfig.bobbleResult = bobbleResultData;
                                SdkConfig.isShowFloat = true;

                                // The object passed to onLoginSuccess gets only the uid, token key
                                // and username, all taken from SdkConfig after the assignments
                                // below.
                                UserInfoLogin userInfo = new UserInfoLogin();

                                // The uid, the "account" preference and the local user lookup all
                                // use SdkConfig.guid, so these assignments must come
                                // before the code below.
                                SdkConfig.guid = registerResult.getData()
                                        .getGuid();
                                SdkConfig.lastLogin = registerResult.getData()
                                        .getLast_login();
                                SdkConfig.passportId = registerResult.getData()
                                        .getPassport_id();
                                SdkConfig.subUserName = registerResult.getData()
                                        .getSub_user_name();
                                SdkConfig.telBindedStatus = registerResult.getData()
                                        .getTel_binded_status();
                                SdkConfig.thisLogin = registerResult.getData()
                                        .getThis_login();
                                SdkConfig.token = registerResult.getData().getToken();
                                SdkConfig.tokenKey = registerResult.getData().getToken_key();
                                SdkConfig.userName = registerResult.getData().getUser_name();
                                SdkConfig.userTel = registerResult.getData().getUser_tel();

                                userInfo.setUid(SdkConfig.guid);
                                userInfo.setToken_key(SdkConfig.tokenKey);
                                userInfo.setUsername(SdkConfig.userName);

                                SdkUtil.putPreference(this, "account",
                                        SdkConfig.guid);

                                // An empty stored token for this guid means no local record
                                // exists, so a new row is inserted. A non-empty token means a row
                                // exists, so it is updated. For example, a first registration on
                                // the device inserts, and a repeat for the same guid updates.
                                SdkUtil sdkUtil = new SdkUtil(getApplicationContext());
                                String token = sdkUtil
                                        .getToken(SdkConfig.guid);

                                if (TextUtils.isEmpty(token)) {
                                    // The insert also writes userName and platId, which the update
                                    // call below does not pass.
                                    sdkUtil.insertUser(
                                            SdkConfig.guid,
                                            SdkConfig.lastLogin, SdkConfig.passportId,
                                            SdkConfig.subUserName, SdkConfig.telBindedStatus,
                                            SdkConfig.thisLogin, SdkConfig.token,
                                            SdkConfig.tokenKey,
                                            SdkConfig.userName, SdkConfig.userTel,
                                            SdkConfig.userGuid,
                                            SdkConfig.platId, phone);

                                } else {
                                    sdkUtil.updateUser(SdkConfig.guid,
                                            SdkConfig.token,
                                            SdkConfig.thisLogin, SdkConfig.lastLogin,
                                            SdkConfig.passportId, SdkConfig.subUserName,
                                            SdkConfig.telBindedStatus,
                                            SdkConfig.tokenKey, SdkConfig.userTel,
                                            SdkConfig.userGuid,
                                            phone);
                                }
                                Toast.makeText(getApplicationContext(), "注册成功,已经登录", Toast.LENGTH_SHORT).show();

                                // The external login callback is optional; when it is unset,
                                // registration still completes locally.
                                if(SdkConfig.loginCallBack != null){
                                    SdkConfig.loginCallBack.onLoginSuccess(userInfo);
                                }

                                // SdkConfig.appContext must hold an Activity here, otherwise the
                                // cast throws.
                                AnGuoManager.Instance().isShowBobble ((Activity) SdkConfig.appContext,true);
                                // Finishing activities does not stop this method, so the network
                                // check and the notice launch below still run.
                                ActivityStack.finishAll();

                                BubbleCallback.checkNetworkAndDelay(getApplicationContext(), errorMessageView, errorView, dialog);
                                //刚注册完成之后如果有公告就直接显示
                                if(registerResult.getData().getMessage() != null){
                                    Intent it = new Intent(getApplicationContext(), AGMessageActivity.class);
                                    it.putExtra("messageUrl", registerResult.getData().getMessage().getUrl());
                                    startActivity(it);
                                }

                            }
                        }else{
                            // A failure with an empty errmsg is silent: no callback fires and no
                            // dialog is shown. Otherwise the login callback receives errmsg, errno
                            // is logged, and errmsg is shown.
                            if(registerResult.getErrmsg() != null && !TextUtils.isEmpty(registerResult.getErrmsg())){

                                if(SdkConfig.loginCallBack != null){
                                    SdkConfig.loginCallBack.onLoginFailed(registerResult.getErrmsg());
                                }
                                Logger.logMessage("AGSdkLog", "手机注册错误返回码=" + registerResult.getErrno());
                                errorMessageView.setText(registerResult.getErrmsg());
                                showDialog(errorView);
                            }
                        }
                    }
                }else{
                    errorMessageView.setText("服务器忙");
                    showDialog(errorView);
                }
                break;

            default:
                break;
        }

    }

    // 监听返回按钮的方法
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Key presses, including Back, are handled only by the superclass.
        return super.onKeyDown(keyCode, event);
    }
}
