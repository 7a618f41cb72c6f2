/*
 * Runs the phone-verification step of password recovery. initContent builds the screen and
 * installs the listeners. onPermissionsReady validates the inputs and, after a 2000 ms delay,
 * posts either ObtainVerifyCodeTask or CheckVerifyCodeTask. Their server answers come back through
 * OnCallBack, keyed by RequestAction. A sent code starts a one-second Timer countdown on the
 * obtain button, and an accepted code opens the next password-setting screen with the phone and
 * code as extras. The countdown seconds are saved under "num" and resumed in
 * onRestoreInstanceState, while resetCountdown stops the timer and unlocks the phone input.
 */
package com.quatavo.sdk.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.quatavo.sdk.bean.ObtainVerifyCodeResultBean;
import com.quatavo.sdk.core.SdkConfig;
import com.quatavo.sdk.core2.ActivityStack;
import com.quatavo.sdk.core2.Logger;
import com.quatavo.sdk.core2.ResponseParser;
import com.quatavo.sdk.core2.SdkUtil;
import com.quatavo.sdk.manager.AGCallBack;
import com.quatavo.sdk.manager.ActionResult;
import com.quatavo.sdk.manager.RequestAction;

import java.util.Timer;

/**
 * Implements AGCallBack so that the request tasks report both the code request and the code check
 * to the same OnCallBack, which tells them apart by RequestAction.
 */
public class AGFindPasswordVerifyCodeActivity extends AGBasicActivity implements AGCallBack {


    EditText phoneInput;
    Button obtainCodeButton;
    EditText verifyCodeInput;
    ImageView deletePhoneButton;
    private TextView findPasswordTitle;
    private TextView remindText;
    private Button nextButton;
    /**
     * A null value means no countdown is active. OnCallBack creates a Timer only when this is
     * null, and resetCountdown cancels the timer and sets this back to null.
     */
    private Timer countdownTimer;
    /**
     * Seconds left on the countdown started after a successful code request. It is set from
     * SdkConfig.codeCountdownSeconds only when a new Timer is created, and it is what
     * onSaveInstanceState stores.
     */
    int countdown;
    /**
     * Seconds carried over from saved state. onRestoreInstanceState sets it for
     * RestoredCountdownTask and leaves countdown unchanged.
     */
    int restoredCountdown;
    /**
     * phone and verifyCode hold the trimmed inputs read in onPermissionsReady. OnCallBack uses
     * them for the sent-code message and the next screen's extras, so they reflect the fields at
     * request time.
     */
    String phone;
    String verifyCode;
    /**
     * Starts false, so the first pass through onPermissionsReady requests a code rather than
     * checking one.
     */
    boolean checkingCode = false;

    Handler handler = new VerifyCodeCountdownHandler(this);

    @Override
    protected final void initContent() {
        applyOrientation();
        titleBarView = layoutInflater.inflate(SdkUtil.getResourceId(getApplicationContext(),
                "layout", "ag_find_password_obtain_verifycode"), null);
        // The findViewById lookups below need the content view to be set first.
        setContentView(titleBarView);
        initTitleBar();
        nextButton = (Button) findViewById(SdkUtil.getResourceId(getApplicationContext(),
                "id", "ag_btn_next"));
        phoneInput = (EditText) findViewById(SdkUtil.getResourceId(getApplicationContext(),
                "id", "ag_et_input_bind_phone"));
        verifyCodeInput = (EditText) findViewById(SdkUtil.getResourceId(getApplicationContext(),
                "id", "ag_et_input_verifycode"));
        obtainCodeButton = (Button) findViewById(SdkUtil.getResourceId(getApplicationContext(),
                "id", "ag_btn_obtain_verifycode"));
        deletePhoneButton = (ImageView) findViewById(SdkUtil.getResourceId(getApplicationContext(),
                "id", "ag_delete_phone"));
        findPasswordTitle = (TextView) findViewById(SdkUtil.getResourceId(getApplicationContext(),
                "id", "ag_find_password"));
        remindText = (TextView) findViewById(SdkUtil.getResourceId(getApplicationContext(),
                "id", "ag_tv_find_password_show"));
        String remind = getString(SdkUtil.getResourceId(getApplicationContext(),
                "string", "ag_find_password_remind"));
        // 半角字符转为全角字符
        char[] character = remind.toCharArray();
        // Converts every printable ASCII character to its full-width form. For example, 'A' (65) +
        // 65248 = 65313, which is full-width 'Ａ', and a space becomes 12288, the ideographic
        // space. Characters at 127 or above, such as Chinese text, are left unchanged.
        for (int i = 0; i < character.length; i++) {
            if (character[i] == ' ') {
                character[i] = (char) 12288;
            } else if (character[i] < 127) {
                character[i] = (char) (character[i] + 65248);
            }
        }
        String fullWidthRemind = new String(character);
        remindText.setText(fullWidthRemind);
        // For these two SdkConfig.loginSource values the converted reminder is replaced by a
        // customer-service line with SdkConfig.serviceQq.
        if ("third".equals(SdkConfig.loginSource) || "7659".equals(SdkConfig.loginSource)) {
            remindText.setText("无法获取验证码？请联系客服QQ:" + SdkConfig.serviceQq);
        }
        showBackButton();
        showTitleLogo();
        hideTitleText();
        hideCloseButton();
        //读取启动参数
        Intent intent = getIntent();
        // Without a launch intent, the title keeps its layout text and
        // SdkConfig.findPasswordFromCenter is left as it was.
        if (intent != null) {
            String target = intent.getStringExtra("pwd");
            boolean isGotoNext = intent.getBooleanExtra("center_login", false);
            if (!TextUtils.isEmpty(target)) {
                // A "pwd" extra of "1" means the login password and "2" means the trade password.
                // Any other value keeps the layout's title.
                if ("1".equals(target)) {
                    findPasswordTitle.setText("找回登录密码");
                } else if ("2".equals(target)) {
                    findPasswordTitle.setText("找回交易密码");
                }
            }
            // The "center_login" extra turns SdkConfig.findPasswordFromCenter on. Nothing here turns
            // it back off.
            if (isGotoNext) {
                SdkConfig.findPasswordFromCenter = true;
            }
        }
        // When SdkConfig.userTel is non-blank, the phone field is filled from it and locked
        // against focus and editing. resetCountdown makes it focusable again.
        if (!SdkUtil.isBlank(SdkConfig.userTel)) {
            phoneInput.setCursorVisible(false);
            phoneInput.setText(SdkConfig.userTel);
            phoneInput.setFocusableInTouchMode(false);
            phoneInput.setFocusable(false);
            phoneInput.setTextColor(getResources().getColor(SdkUtil.getResourceId(getApplicationContext(),
                    "color", "ag_color_black_textview")));
        }
        // The back button only closes this screen; the next and obtain buttons go through their
        // listeners.
        nextButton.setOnClickListener(new FindPasswordNextListener(this));
        backButton.setOnClickListener(new CloseActivityListener(this));
        obtainCodeButton.setOnClickListener(new FindPasswordObtainCodeListener(this));
        //手机号输入框焦点监听
        phoneInput.setOnFocusChangeListener(new FindPasswordPhoneFocusListener(this));
        //验证码输入框焦点监听
        verifyCodeInput.setOnFocusChangeListener(new FindPasswordCodeFocusListener(this));
        //手机号输入框内容监听
        SdkUtil.addTextWatcher(phoneInput, deletePhoneButton);
        // The clear icon works together with the text watcher added above, which is given the same
        // phone field and icon.
        deletePhoneButton.setOnClickListener(new FindPasswordPhoneClearListener(this));
        // Adds this activity to ActivityStack once its views and listeners are ready.
        ActivityStack.push(this);
    }

    @Override
    final void onPermissionsReady() {
        // Two phases share this entry point. While checkingCode is false it validates the phone
        // and requests a code. Once it is true it validates the phone and the code and asks the
        // server to check them.
        if (!checkingCode) {
            // The code field is cleared on every new request, so a code from an earlier request is
            // not submitted alongside the new one.
            phone = phoneInput.getText().toString().trim();
            verifyCodeInput.setText("");
            if (TextUtils.isEmpty(phone)) {
                errorMessageView.setText(getString(SdkUtil.getResourceId(getApplicationContext(),
                        "string", "ag_phone_null")));
                showDialog(errorView);
            } else if (!SdkUtil.isPhoneNumber(phone)) {
                errorMessageView.setText(getString(SdkUtil.getResourceId(getApplicationContext(),
                        "string", "ag_phone_not_effect")));
                showDialog(errorView);
            } else if (checkNetwork()) {
                showProgress();
                // new Handler() binds to the calling thread's Looper, so the task runs on that
                // thread 2000 ms after the progress indicator appears.
                new Handler().postDelayed(new ObtainVerifyCodeTask(this), 2000);
            }
        } else {
            // Submitting a code stops any running countdown and re-enables the obtain button. The
            // null check matters because resetCountdown dereferences the timer.
            if (countdownTimer != null) {
                resetCountdown();
            }
            phone = phoneInput.getText().toString().trim();
            verifyCode = verifyCodeInput.getText().toString().trim();
            // If either field is empty, one combined message is shown before the phone format is
            // checked.
            if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(verifyCode)) {
                errorMessageView.setText(getString(SdkUtil.getResourceId(getApplicationContext(),
                        "string", "ag_phone_or_verifycode_null")));
                showDialog(errorView);
            } else if (!SdkUtil.isPhoneNumber(phone)) {
                errorMessageView.setText(getString(SdkUtil.getResourceId(getApplicationContext(),
                        "string", "ag_phone_not_effect")));
                showDialog(errorView);
            } else if (checkNetwork()) {
                showProgress();
                new Handler().postDelayed(new CheckVerifyCodeTask(this), 2000);
            }
        }
    }

    @Override
    public void OnCallBack(RequestAction action, ActionResult result) {
        // The progress indicator is hidden for every action and result, including the silent
        // outcomes below.
        hideProgress();
        // A code of -1 is reported as a network timeout for both actions. This setText call
        // receives a resource id, so the int overload looks up the string.
        if (result.code == -1) {
            errorMessageView.setText(SdkUtil.getResourceId(getApplicationContext(), "string",
                    "ag_link_network_timeout"));
            showDialog(errorView);
            return;
        }
        switch (action) {
            case ACTION_OBTAINPHONEVERIFYCODE:
                Logger.logMessage("AGSdkLog", "找回密码调式获取验证码的接口");
                Logger.logMessageWithTag("AGSdkLog", result.response, Logger.
                        formatWithLine("AGFindPasswordVerifyCodeActivity"));
                if (!TextUtils.isEmpty(result.response)) {
                    ObtainVerifyCodeResultBean obtainVerifyCodeResultBean = ResponseParser.parseObtainVerifyCodeResult(result.response);
                    if (obtainVerifyCodeResultBean != null) {
                        // An errno of "0" means the request succeeded. Success with a data status
                        // other than "1" shows nothing and starts no countdown.
                        if (obtainVerifyCodeResultBean.getErrno() != null && !TextUtils.isEmpty(obtainVerifyCodeResultBean.getErrno())) {
                            if (obtainVerifyCodeResultBean.getErrno().equals("0")) {
                                if (obtainVerifyCodeResultBean.getData() != null &&
                                        obtainVerifyCodeResultBean.getData().getStatus() != null &&
                                        "1".equals(obtainVerifyCodeResultBean.getData().getStatus())) {
                                    errorMessageView.setText(getResources().getString(SdkUtil.
                                            getResourceId(getApplicationContext(), "string",
                                                    "ag_send_your_phone")) + phone + getResources().getString(SdkUtil.
                                            getResourceId(getApplicationContext(), "string",
                                                    "ag_please_receive_verifycode")));
                                    showDialog(errorView);
                                    // A Timer that already exists keeps its current countdown
                                    // value; only a fresh Timer starts again from the configured
                                    // seconds.
                                    if (countdownTimer == null) {
                                        countdownTimer = new Timer();
                                        countdown = SdkConfig.codeCountdownSeconds;
                                    }
                                    // The first tick comes after 1000 ms, then one tick every 1000
                                    // ms, starting from SdkConfig.codeCountdownSeconds.
                                    countdownTimer.schedule(new PhoneCountdownTask(this), 1000,
                                            1000);
                                }
                            } else if (obtainVerifyCodeResultBean.getErrmsg() != null &&
                                    !TextUtils.isEmpty(obtainVerifyCodeResultBean.getErrmsg())) {
                                // A non-zero errno is shown only when the server sends a message;
                                // without one the user sees nothing.
                                Logger.logMessage("AGSdkLog", "找回密码调式获取验证码的接口错误返回码=" + obtainVerifyCodeResultBean.getErrno());
                                errorMessageView.setText(obtainVerifyCodeResultBean.getErrmsg());
                                showDialog(errorView);
                            }
                        }
                    }
                } else {
                    // An empty response to the code request is shown as "server busy".
                    errorMessageView.setText("服务器忙");
                    showDialog(errorView);
                }
                break;
            case ACTION_CHECKOUTPHONEVERIFYCODE:
                Logger.logMessage("AGSdkLog", "找回密码调式检查验证码的接口");
                Logger.logMessageWithTag("AGSdkLog", result.response, Logger.
                        formatWithLine("AGFindPasswordVerifyCodeActivity"));
                if (!TextUtils.isEmpty(result.response)) {
                    ObtainVerifyCodeResultBean obtainVerifyCodeResultBean = ResponseParser.parseObtainVerifyCodeResult(result.response);
                    if (obtainVerifyCodeResultBean != null) {
                        if (obtainVerifyCodeResultBean.getErrno() != null && !TextUtils.isEmpty(obtainVerifyCodeResultBean.getErrno())) {
                            // A code is accepted only when errno is "0" and data status is "1".
                            // Any other success status leaves the user on this screen with no
                            // message.
                            if (obtainVerifyCodeResultBean.getErrno().equals("0")) {
                                if (obtainVerifyCodeResultBean.getData() != null &&
                                        "1".equals(obtainVerifyCodeResultBean.getData().getStatus())) {
                                    Intent intent;
                                    // SdkConfig.findTradePassword selects the trade-password screen. The
                                    // flag is cleared so that only one navigation takes that
                                    // route.
                                    if (!SdkConfig.findTradePassword) {
                                        intent = new Intent(
                                                getApplicationContext(),
                                                AGFindPasswordSetActivity.class);
                                    } else {
                                        SdkConfig.findTradePassword = false;
                                        intent = new Intent(
                                                getApplicationContext(),
                                                AGPersonalCenterPwdTradeSetActivity.class);
                                    }
                                    // The next screen reads the phone and code from the "phone"
                                    // and "code" extras. Both were checked as non-empty in
                                    // onPermissionsReady.
                                    if (!TextUtils.isEmpty(phone) || !TextUtils.isEmpty(verifyCode)) {
                                        intent.putExtra("phone", phone);
                                        intent.putExtra("code", verifyCode);
                                        startActivity(intent);
                                        // finish removes this screen, so Back from the next screen
                                        // does not return to it.
                                        finish();
                                    }
                                }
                            } else if (obtainVerifyCodeResultBean.getErrmsg() != null &&
                                    !TextUtils.isEmpty(obtainVerifyCodeResultBean.getErrmsg())) {
                                Logger.logMessage("AGSdkLog", "user验证验证码返回错误码=" + obtainVerifyCodeResultBean.getErrno());
                                errorMessageView.setText(obtainVerifyCodeResultBean.getErrmsg());
                                showDialog(errorView);
                            }
                        }
                    }
                }
                // An empty or unparsable response to the code check shows no message, unlike the
                // code-request branch.
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // A running countdown stops with the screen; a recreated screen resumes it from the saved seconds.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    public final void resetCountdown() {
        // Precondition: countdownTimer must be non-null, or this throws; both callers here check
        // it first.
        countdownTimer.cancel();
        countdownTimer = null;
        // Returns the obtain button and the phone input to their pre-countdown state so that a new
        // code can be requested for a possibly different number.
        obtainCodeButton.setText(getResources().getString(SdkUtil.
                getResourceId(getApplicationContext(), "string",
                        "ag_find_password_obtain_verifycode")));
        obtainCodeButton.setClickable(true);
        phoneInput.setFocusable(true);
        phoneInput.setFocusableInTouchMode(true);
        deletePhoneButton.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Stores the first-run countdown under "num". A countdown resumed from restored state
        // keeps its seconds in restoredCountdown instead.
        outState.putInt("num", countdown);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Bundle.getInt returns 0 when "num" is missing, so a screen without a saved countdown
        // takes the first branch.
        int num = savedInstanceState.getInt("num");
        if (num <= 0) {
            obtainCodeButton.setText(getResources().getString(SdkUtil.
                    getResourceId(getApplicationContext(), "string",
                            "ag_find_password_obtain_verifycode")));
            obtainCodeButton.setClickable(true);
        } else {
            // Shows "please wait" with the seconds left; for example, a saved value of 37 displays
            // 请耐心等待：37 and keeps the button disabled.
            obtainCodeButton.setText("请耐心等待：" + num);
            obtainCodeButton.setClickable(false);
            countdownTimer = new Timer();
            restoredCountdown = num;
            // RestoredCountdownTask gets its first tick after 1000 ms, then one every 1000 ms, so
            // the displayed number stays up for one second before it changes.
            countdownTimer.schedule(new RestoredCountdownTask(this), 1000, 1000);
        }
        super.onRestoreInstanceState(savedInstanceState);
    }
}
