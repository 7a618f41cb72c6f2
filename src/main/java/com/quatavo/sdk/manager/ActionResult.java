package com.quatavo.sdk.manager;

/**
 * One reply handed to AGCallBack: code is the status (-1 for a timeout), response the reply's text.
 */
public final class ActionResult {
	public int code;
	public String response;
}
