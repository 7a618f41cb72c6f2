/*
 * Callback for logout results only, declaring the same three logout methods as LoginCallBack.
 */
package com.quatavo.sdk.interfaces;

public interface LogoutCallBack {
    void onLogoutSuccess(String message);
    void onLogoutFailed(String message);
    void onLogoutCancel();
}
