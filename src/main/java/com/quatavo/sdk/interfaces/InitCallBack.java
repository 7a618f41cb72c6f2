/*
 * Callback for initialization: success or failure, each with a message, or cancellation;
 * AnGuoManager.Init stores it in SdkConfig.initCallBack.
 */
package com.quatavo.sdk.interfaces;

public interface InitCallBack {

    /**
     * SDK初始化完成后
     */
    void onSuccess(String message);

    /**
     * 初始化失败
     */
    void onFailed(String message);

    void onCancel();
}
