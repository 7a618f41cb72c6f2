/*
 * Pairs an error message, an error number and a time string with a PayUserInfoResultData payload;
 * the strings start as empty strings and data stays null until setData runs.
 */
package com.quatavo.sdk.bean;

public class PayUserInfoResultInfo {
	private String errmsg = "";
	private String errno = "";
	private String time = "";
	private PayUserInfoResultData data;
	
	public String getErrmsg() {
		return errmsg;
	}
	public void setErrmsg(String errmsg) {
		this.errmsg = errmsg;
	}
	public String getErrno() {
		return errno;
	}
	public void setErrno(String errno) {
		this.errno = errno;
	}
	public String getTime() {
		return time;
	}
	public void setTime(String time) {
		this.time = time;
	}
	public PayUserInfoResultData getData() {
		return data;
	}
	public void setData(PayUserInfoResultData data) {
		this.data = data;
	}
	

}
