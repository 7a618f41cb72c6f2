/*
 * Public facade of the SDK, a lazily created singleton. Init stores the init callback and game
 * secret in SdkConfig and delegates to ApiClient.init, which sets SdkConfig.appContext. Login,
 * Logout, Settings and Pay start the SDK's own screens from that context, so Init has to come
 * first. Login and Pay also leave their callbacks in static SdkConfig fields, where they stay
 * until replaced.
 */
package com.quatavo.sdk.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.quatavo.sdk.activity.AGLoginActivity;
import com.quatavo.sdk.activity.AGLoginOutActivity;
import com.quatavo.sdk.activity.AGLoginWithThirdActivity;
import com.quatavo.sdk.activity.AGPayActivity;
import com.quatavo.sdk.activity.AGPersonalCenterWalletRechargeActivity;
import com.quatavo.sdk.bean.PayInfo;
import com.quatavo.sdk.bobble.FloatBallMenu;
import com.quatavo.sdk.core.SdkConfig;
import com.quatavo.sdk.core2.SdkUtil;
import com.quatavo.sdk.interfaces.InitCallBack;
import com.quatavo.sdk.interfaces.LoginCallBack;
import com.quatavo.sdk.interfaces.PayCallBack;

public class AnGuoManager {
    private static AnGuoManager instance = null;

    private AnGuoManager() {
    }

    /**
     * Synchronized so that concurrent first calls still create only one instance.
     */
    public static synchronized AnGuoManager Instance() {
        if (instance == null) {
            instance = new AnGuoManager();
        }
        return instance;
    }

    /**
     * Init方法
     */
    public void Init(Context context, String gameSecret, InitCallBack initCallBack) {
        // A null callback or an empty gameSecret keeps the value already in SdkConfig, so a
        // second Init does not clear them.
        if (initCallBack != null) {
            SdkConfig.initCallBack = initCallBack;
        }
        if(!TextUtils.isEmpty(gameSecret)) {
            SdkConfig.gameSecret = gameSecret;
        }
        // ApiClient.init stores the context as SdkConfig.appContext and opens the init/update
        // screen.
        ApiClient.getInstance().init(context);
    }

    /**
     * Diagnostic helper: builds an SdkUtil over SdkConfig.appContext and asks it to print its
     * stored users.
     */
    public void findAll(){
        SdkUtil sdkUtil = new SdkUtil(SdkConfig.appContext);
        sdkUtil.printAllUsers();
    }

    /**
     * Login方法
     */
    public void Login(LoginCallBack loginCallBack) {
        // Only ensures that the LoginManager singleton exists; the result is unused, and autoLogin
        // below is static.
        LoginManager.getInstance();
        if (loginCallBack != null) {
            SdkConfig.loginCallBack = loginCallBack;
            // There are three routes. With no thirdPartyInfo, the platform auto-login runs. With
            // only_third set, the wallet/recharge screen opens with the third-party login URL.
            // Otherwise AGLoginWithThirdActivity opens.
            if(SdkConfig.thirdPartyInfo!=null){//第三方判断条件
                if(SdkConfig.thirdPartyInfo.getOnly_third()!=null){
                    SdkConfig.loginSource="third";
                    SdkConfig.isThirdLoginPage = true;
                    String third_url=SdkConfig.thirdPartyInfo.getLogin_url();
                    Intent personalCenterWalletRechargeActivity = new Intent(SdkConfig.appContext, AGPersonalCenterWalletRechargeActivity.class);
                    personalCenterWalletRechargeActivity.putExtra("charge_flag", "4");
                    personalCenterWalletRechargeActivity.putExtra("login_third_url", third_url);
                    // NEW_TASK is needed because SdkConfig.appContext is not necessarily an
                    // Activity; the same holds for every startActivity in this class.
                    personalCenterWalletRechargeActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    SdkConfig.appContext.startActivity(personalCenterWalletRechargeActivity);
                }else {
                    Intent loginIntent = new Intent(SdkConfig.appContext, AGLoginWithThirdActivity.class);
                    loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    SdkConfig.appContext.startActivity(loginIntent);
                }
            }else {
                LoginManager.autoLogin();
            }
        } else {
            // Unlike Init and Pay, which keep the old callback when given null, a null callback
            // here is an error.
            throw  new RuntimeException("please set the Login CallBack method");
        }
    }

    /**
     * Logout方法
     */
    public void Logout() {
        // Takes no callback: it starts the logout screen and returns.
        Intent loginOutIntent = new Intent(SdkConfig.appContext, AGLoginOutActivity.class);
        loginOutIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        SdkConfig.appContext.startActivity(loginOutIntent);
    }

    /**
     * Settings方法
     */
    public void Settings() {
        // Opens the same AGLoginActivity that LoginManager falls back to for manual login.
        Intent loginIntent = new Intent(SdkConfig.appContext, AGLoginActivity.class);
        loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        SdkConfig.appContext.startActivity(loginIntent);
    }

    /**
     * Pay方法
     */
    public void Pay(PayInfo payInfo, PayCallBack payCallBack) {
        // A null payCallBack keeps the previously stored one; payInfo is still forwarded as the
        // "payInfo" extra.
        if (payCallBack != null) {
            SdkConfig.payCallBack = payCallBack;
        }
        Intent payIntent = new Intent(SdkConfig.appContext, AGPayActivity.class);
        payIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        payIntent.putExtra("payInfo", payInfo);
        SdkConfig.appContext.startActivity(payIntent);
    }

    /**
     * 悬浮球显示
     * @param show 显示|隐藏
     */
    public void isShowBobble(Activity activity, boolean show) {
        // Both branches fetch the menu through FloatBallMenu.getInstance with the given activity.
        if (show) {
            FloatBallMenu.getInstance(activity).show();
        } else {
            FloatBallMenu.getInstance(activity).hide();
        }
    }

}
