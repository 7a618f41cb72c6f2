/*
 * Callback for both login and logout outcomes; AnGuoManager.Login stores it in
 * SdkConfig.loginCallBack and throws if it is null.
 */
package com.quatavo.sdk.interfaces;

import com.quatavo.sdk.bean.UserInfoLogin;

public interface LoginCallBack {
    void onLoginSuccess(UserInfoLogin userInfoModel);
    void onLoginFailed(String message);
    void onLoginCancel();
    void onLogoutSuccess(String message);
    void onLogoutFailed(String message);
    void onLogoutCancel();
}
