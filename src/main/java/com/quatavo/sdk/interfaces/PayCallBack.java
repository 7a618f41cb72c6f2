/*
 * Callback for payment results; AnGuoManager.Pay keeps a non-null one in SdkConfig.payCallBack.
 */
package com.quatavo.sdk.interfaces;

public interface PayCallBack {

	/**
	 *
	 * @param o 返回的对象
	 */
	void onSuccess(Object o);
	void onFail(Object o);
	void onCancel();
}
