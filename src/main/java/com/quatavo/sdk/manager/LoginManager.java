/*
 * Chooses between automatic and manual platform login. autoLogin reads the last login source and
 * account from the queryCondition preferences and fetches that account's cached login through
 * SdkUtil. It opens AGLoginAutoActivity with the cache when the token is present and the platform
 * matches, and AGLoginActivity otherwise. Everything runs from SdkConfig.appContext, which
 * ApiClient.init sets.
 */
package com.quatavo.sdk.manager;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.quatavo.sdk.activity.AGLoginActivity;
import com.quatavo.sdk.activity.AGLoginAutoActivity;
import com.quatavo.sdk.bean.LoginAutoParams;
import com.quatavo.sdk.core.SdkConfig;
import com.quatavo.sdk.core2.Logger;
import com.quatavo.sdk.core2.SdkUtil;

public final class LoginManager {

    private LoginManager() {
    }

    private static LoginManager instance = null;

    /**
     * Holds no state: autoLogin is static, so the instance only exists for callers such as
     * AnGuoManager.Login.
     */
    public static LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    /**
     * 自动登陆
     * 涉及到联网的，新起一个Activity或者其它方式处理
     */
    public static void autoLogin() {
        // Tags this attempt as a platform login; the stored flag below is checked against this
        // same value.
        SdkConfig.loginSource = "7659";
        SdkConfig.isThirdLoginPage = false;
        SharedPreferences sharedPreferences = SdkConfig.appContext
                .getSharedPreferences("queryCondition", Context.MODE_PRIVATE);
        //获取SharedPreferences对象，确定哪一种登录。
        String lastLoginSource = sharedPreferences.getString("WHICH_LOGIN_FLAG", "");
        // Any stored WHICH_LOGIN_FLAG other than "" or "7659" sends the user to the manual login
        // screen and skips the cache; an empty or "7659" flag goes on to auto-login.
        if (!"".equals(lastLoginSource) && lastLoginSource != null
                && !lastLoginSource.equals(SdkConfig.loginSource)) {            // 上次退出是第三方登录
            Intent loginIntent = new Intent(
                    SdkConfig.appContext,
                    AGLoginActivity.class);
            loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            SdkConfig.appContext.startActivity(loginIntent);
            return;
        }

        // An account missing from preferences is looked up as "".
        String account = sharedPreferences.getString("account", "");//获取上次登录账号
        SdkUtil sdkUtil = new SdkUtil(SdkConfig.appContext);
        LoginAutoParams localLoginParams =
                sdkUtil.getLoginParams(account);

        // 判断条件：本地有缓存& token不为 null&种平台用户是否存在。
        if (localLoginParams != null
                && !TextUtils.isEmpty(localLoginParams.getToken())
                && localLoginParams.getPlat_id().equals(SdkConfig.platId)) {
            // Reached only with a cached token and a plat_id equal to SdkConfig.platId.
            Logger.logMessage("AGSdkLog", "自动登录判断条件满足");
            // 自动登陆
            Intent autoLoginActivity = new Intent(
                    SdkConfig.appContext,
                    AGLoginAutoActivity.class);
            autoLoginActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The outer check has already shown the token to be non-empty, so this return only
            // triggers for a null username, and then no screen is started.
            if (localLoginParams.getToken() == null || localLoginParams.getUsername() == null) {
                return;
            }
            // LoginAutoParams travels as an Intent extra, so it is Serializable or Parcelable.
            autoLoginActivity.putExtra("loginParams", localLoginParams);
            SdkConfig.appContext.startActivity(autoLoginActivity);
        } else {
            // 删除缓存平台非本平台缓存信息
            if (localLoginParams != null
                    && !localLoginParams.getPlat_id().equals(SdkConfig.platId)) {
                sdkUtil.deleteUser(account);
            }
            Intent loginIntent = new Intent(
                    SdkConfig.appContext,
                    AGLoginActivity.class);
            loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            SdkConfig.appContext.startActivity(loginIntent);
        }

    }
}
