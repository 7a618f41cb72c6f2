/*
 * Mutable holder for one request; ApiClient fills action, callBack, url and params.
 */
package com.quatavo.sdk.manager;

public final class RequestParams {
	public int status;
	public String result;
	public RequestAction action; //事务类型
	public AGCallBack callBack;
	public String url; //请求地址
	public String params;//请求参数
	public ActionResult payload;
}
