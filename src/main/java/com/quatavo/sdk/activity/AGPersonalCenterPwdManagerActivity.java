/*
 * Password-management screen: it shows whether a trade password exists, the no-password-pay switch
 * state and the phone number, and opens the related edit screens. initContent builds the views
 * from the PayUserInfoResultData passed in the intent, then onPermissionsReady requests the
 * no-password-pay settings. OnCallBack either opens AGPersonalCenterPwdNoChangeActivity with the
 * fee range or asks the user to set a trade password first. Screens that return a result change
 * switchState and modifyPayPwdFlag in onActivityResult, which Android runs before onResume, so
 * onResume redraws the labels with the new values.
 */
package com.quatavo.sdk.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quatavo.sdk.bean.PCPwdNoResultData;
import com.quatavo.sdk.bean.PCPwdNoResultInfo;
import com.quatavo.sdk.bean.PayUserInfoResultData;
import com.quatavo.sdk.core.SdkConfig;
import com.quatavo.sdk.core2.Logger;
import com.quatavo.sdk.core2.ResponseParser;
import com.quatavo.sdk.core2.SdkUtil;
import com.quatavo.sdk.manager.ActionResult;
import com.quatavo.sdk.manager.AGCallBack;
import com.quatavo.sdk.manager.ApiClient;
import com.quatavo.sdk.manager.RequestAction;

import java.util.List;

/**
 * 密码管理
 */
public class AGPersonalCenterPwdManagerActivity extends AGBasicActivity implements AGCallBack {

    private LinearLayout loginPwdChangeLayout;
    private LinearLayout tradePwdChangeLayout;
    private LinearLayout pwdNoChangeLayout;
    private LinearLayout phoneChangeLayout;
    TextView phoneText;
    TextView phoneChangeDesText;
    private TextView pwdNoChangeText;
    private TextView tradePwdText;
    /**
     * True when no-password pay is on; set from the intent data, the server response, or the
     * result for request 110.
     */
    private boolean switchState;

    private final String TAG = AGPersonalCenterPwdManagerActivity.class.getSimpleName();
    PayUserInfoResultData payUserInfo;
    /**
     * Set only by the result for request 1101 and never cleared here, so each later onResume keeps
     * showing the change label.
     */
    private boolean modifyPayPwdFlag;

    /**
     * Has five fixed slots that the server's range_conf fills in order; slots the response does
     * not reach stay 0 and are still passed on.
     */
    private int[] rangeConf = new int[5];

    /**
     * The order matters: initView must fill the view fields before initData and resetText use
     * them.
     */
    @Override
    protected final void initContent() {
        applyOrientation();
        int resLayoutId = SdkUtil.getResourceId(getBaseContext(), "layout", "ag_personal_center_pwd_manager");
        titleBarView = layoutInflater.inflate(resLayoutId, null);
        setContentView(titleBarView);
        // May be null, in which case initData sets no labels and switchState stays false.
        payUserInfo = getIntent().getParcelableExtra("PayUserInfoResultData");
        Logger.logMessage("AGSdkLog","密码管理==" );
        initView();
        initData();
        resetText();
    }

    private void initView(){
        closeButton = (ImageView) titleBarView.findViewById(SdkUtil.getResourceId(getBaseContext(), "id", "ag_title_close"));
        backButton = (ImageView) titleBarView.findViewById(SdkUtil.getResourceId(getBaseContext(), "id", "ag_title_goback"));
        titleText = (TextView) titleBarView.findViewById(SdkUtil.getResourceId(getBaseContext(), "id", "ag_title_tv"));
        versionText = (TextView) titleBarView.findViewById(SdkUtil.getResourceId(getBaseContext(), "id", "ag_title_tv_version"));
        loginPwdChangeLayout = (LinearLayout) titleBarView.findViewById(SdkUtil.getResourceId(getBaseContext(), "id", "ag_ll_pwd_login_change"));
        tradePwdChangeLayout = (LinearLayout) titleBarView.findViewById(SdkUtil.getResourceId(getBaseContext(), "id", "ag_ll_pwd_trade_change"));
        pwdNoChangeLayout = (LinearLayout) titleBarView.findViewById(SdkUtil.getResourceId(getBaseContext(), "id", "ag_ll_pwd_no_change"));
        phoneChangeLayout = (LinearLayout) titleBarView.findViewById(SdkUtil.getResourceId(getBaseContext(), "id", "ag_ll_phone_change"));
        phoneText = (TextView) titleBarView.findViewById(SdkUtil.getResourceId(getBaseContext(), "id", "ag_tv_phone"));
        phoneChangeDesText = (TextView) titleBarView.findViewById(SdkUtil.getResourceId(getBaseContext(), "id", "ag_tv_phone_change_des"));
        pwdNoChangeText = (TextView) titleBarView.findViewById(SdkUtil.getResourceId(getBaseContext(), "id", "ag_tv_pwd_no_change"));
        tradePwdText = (TextView) titleBarView.findViewById(SdkUtil.getResourceId(getBaseContext(), "id", "ag_tv_pwd_trade_change"));
        TextView loginPwdChangeDesText = (TextView) titleBarView.findViewById(SdkUtil.getResourceId(getBaseContext(), "id", "ag_tv_pwd_login_change"));
    }

    private void initData(){
        if (payUserInfo != null) {
            // The phone sync is posted 300 ms later and runs only when user info came with the
            // intent.
            new Handler().postDelayed(new PwdManagerPhoneSyncRunnable(this), 300);
            if (payUserInfo.getMy_balance() != null) {
                // "1" means a trade password already exists, so the label offers to change it; any
                // other value, including null, offers to set it.
                if ("1".equals(payUserInfo.getMy_balance().getExistPayPassword())) {
                    tradePwdText.setText("更改");
                } else {
                    tradePwdText.setText("设置");
                }
                // If getMy_balance() is null, neither label nor switchState is touched.
                if ("1".equals(payUserInfo.getMy_balance().getPassportPayPasswordStatus())) {
                    switchState = true;
                } else {
                    switchState = false;
                }
            }
        }
    }

    private void resetText(){
        // Each listener gets this activity, so its click handler can act on this screen.
        backButton.setOnClickListener(new PwdManagerBackClickListener(AGPersonalCenterPwdManagerActivity.this));
        phoneChangeLayout.setOnClickListener(new PwdManagerPhoneClickListener(AGPersonalCenterPwdManagerActivity.this));
        loginPwdChangeLayout.setOnClickListener(new PwdManagerLoginChangeClickListener(AGPersonalCenterPwdManagerActivity.this));
        tradePwdChangeLayout.setOnClickListener(new PwdManagerTradeClickListener(AGPersonalCenterPwdManagerActivity.this));
        pwdNoChangeLayout.setOnClickListener(new PwdManagerRefreshClickListener(AGPersonalCenterPwdManagerActivity.this));

        hideCloseButton();
        setTitleText(getResources().getString(SdkUtil.getResourceId(getBaseContext(),"string","ag_pc_pwd_manager_tv0")));
    }

    /**
     * With no network this only calls checkNetwork and returns, so no progress is shown and no
     * request is sent.
     */
    @Override
    final void onPermissionsReady(){
        if (!SdkUtil.isNetworkAvailable(AGPersonalCenterPwdManagerActivity.this)) {
            checkNetwork();
            return;
        }

        // The progress indicator stays up until OnCallBack hides it.
        showProgress();
        // 免密支付
        ApiClient.getNoPasswordPay(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The label is rebuilt from switchState on every resume, so a value returned by the
        // no-password screen shows right away.
        if(switchState){
            if(pwdNoChangeText != null){
                pwdNoChangeText.setText(SdkUtil.getResourceId(getBaseContext(), "string", "ag_pc_pwd_manager_tv55"));
            }
        }else{
            if(pwdNoChangeText != null){
                pwdNoChangeText.setText(SdkUtil.getResourceId(getBaseContext(), "string", "ag_pc_pwd_manager_tv66"));
            }
        }

        // Also marks the cached user info as having a pay password, so later screens launched with
        // payUserInfo see the same state.
        if (modifyPayPwdFlag) {
            tradePwdText.setText("更改");
            if (payUserInfo != null && payUserInfo.getMy_balance() != null) {
                payUserInfo.getMy_balance().setExistPayPassword("1");
            }
        }

        // The flag is consumed once. The phone text and payUserInfo both take SdkConfig.userTel,
        // so later screens launched with payUserInfo see the same value.
        if(SdkConfig.phoneChanged){
            SdkConfig.phoneChanged = false;

            phoneChangeDesText.setText("更改");
            phoneText.setText(SdkConfig.userTel);
            if (payUserInfo != null) {
                payUserInfo.setUser_tel(SdkConfig.userTel);
            }

        }else{
            // If the phone did not change, user info from the intent is still synced through a
            // delayed runnable.
            if (payUserInfo != null) {
                new Handler().postDelayed(new PwdManagerPhoneUpdateRunnable(this), 300);
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //get switchState from AGPersonalCenterPwdNoChangeActivity
        if(requestCode == 110 && resultCode == RESULT_OK){
            if(data != null){
                switchState = data.getBooleanExtra("switchState", false);
            }
        }

        // Request 1101 reports whether the trade password was set or changed on the screen that
        // returned.
        if (requestCode == 1101 && resultCode == RESULT_OK) {
            if(data != null){
                modifyPayPwdFlag = data.getBooleanExtra("ACTION_PC_PM_MODIFY_PAY_PWD",false);
            }
        }
    }

    @Override
    public void OnCallBack( RequestAction action, ActionResult actionResult ) {
        // Progress is hidden first, so every outcome below leaves no spinner showing.
        hideProgress();

        // A code of -1 is treated as a timeout, and the response is not parsed.
        if( actionResult.code == -1 ) {
            hideProgress();
            errorMessageView.setText("网络链接超时");
            showDialog(errorView);
            return;
        }

        switch( action ) {
            case ACTION_PC_PM_NO_PWD:
                // A blank response shows the busy message, and a response that cannot be parsed
                // shows the no-data message.
                if( actionResult != null && !SdkUtil.isBlank(actionResult.response) ) {
                    PCPwdNoResultInfo pcPwdNoResultInfo = ResponseParser.parsePCPwdNoResult(actionResult.response);
                    if( pcPwdNoResultInfo != null ) {
                        // Only errno "0" counts as success; any other value shows the server's
                        // errmsg.
                        if( "0".equals(pcPwdNoResultInfo.getErrno()) ) {
                            PCPwdNoResultData pcPwdNoResultData = pcPwdNoResultInfo.getData();
                            if( pcPwdNoResultData != null ) {
                                // The no-password-pay screen opens only when a trade password
                                // exists; otherwise a dialog asks the user to set one.
                                if ("1".equals(pcPwdNoResultData.getExistPayPassword())) {//已设置支付密码
                                    if("1".equals(pcPwdNoResultData.getPassportPayPasswordStatus())){
                                        switchState = true;//是否打开免密支付
                                    }else{
                                        switchState = false;
                                    }
                                    String fee = pcPwdNoResultData.getPassportPayPasswordFee();
                                    List<String> range_conf = pcPwdNoResultData.getRange_conf();
                                    // Stays 0 when the fee matches no entry; on duplicate entries
                                    // the last match wins. For example, range_conf
                                    // ["10","20","50"] with fee "20" gives rangeConf
                                    // {10,20,50,0,0} and chooseIndex 1.
                                    int chooseIndex = 0;
                                    for(int i = 0; i < range_conf.size(); i++){
                                        // Integer.valueOf throws NumberFormatException if an entry
                                        // is not a plain integer.
                                        rangeConf[i] = Integer.valueOf(range_conf.get(i));
                                        if(fee.equals(range_conf.get(i))){
                                            chooseIndex = i;
                                        }
                                    }
                                    Intent paymentIntent = new Intent(AGPersonalCenterPwdManagerActivity.this, AGPersonalCenterPwdNoChangeActivity.class);
                                    paymentIntent.putExtra("range_conf", rangeConf);
                                    paymentIntent.putExtra("location",chooseIndex);
                                    paymentIntent.putExtra("switchState", switchState);
                                    // Request code 110 matches the branch in onActivityResult that
                                    // reads back switchState.
                                    startActivityForResult(paymentIntent, 110);
                                } else {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                                    builder.setMessage("请先设置交易密码！");
                                    builder.setTitle("提示");
                                    // The only button is the negative one, and its listener
                                    // handles the user's response to the prompt.
                                    builder.setNegativeButton("确认",new PwdManagerTradeSetDialogListener(AGPersonalCenterPwdManagerActivity.this));
                                    AlertDialog create = builder.create();
                                    create.show();

                                }
                            } else {
                                errorMessageView.setText("没有数据");
                                showDialog(errorView);
                            }
                        } else {
                            errorMessageView.setText(pcPwdNoResultInfo.getErrmsg());
                            showDialog(errorView);
                        }
                    } else {
                        errorMessageView.setText("没有数据");
                        showDialog(errorView);
                    }
                } else {
                    errorMessageView.setText("服务器忙");
                    showDialog(errorView);
                }
                break;
        }
    }

}
