/*
 * Pairs an error message, an error number and a time string with a RegisterUserData payload; no
 * field has an initializer, so each one reads as null until its setter is called.
 */
package com.quatavo.sdk.bean;

public class RegisterUserResultInfo {
	
	private String errmsg;
	private String errno;
	private String time;
	private RegisterUserData data;
	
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
	public RegisterUserData getData() {
		return data;
	}
	public void setData(RegisterUserData data) {
		this.data = data;
	}
	
	
}
