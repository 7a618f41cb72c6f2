/*
 * Pairs an error message, an error number and a time string with a RegisterPhoneResultData
 * payload; unlike PayUserInfoResultInfo, no field here has a default, so each starts null until
 * set.
 */
package com.quatavo.sdk.bean;

public class RegisterPhoneResultInfo {
	
	private String errmsg;
	private String errno;
	private String time;
	private RegisterPhoneResultData data;
	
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
	public RegisterPhoneResultData getData() {
		return data;
	}
	public void setData(RegisterPhoneResultData data) {
		this.data = data;
	}
	
	
}
