/*
 * Holds three strings, uid, username and token_key, each read and replaced only through its getter
 * and setter, and each null until set.
 */
package com.quatavo.sdk.bean;

public class UserInfoLogin {

	private String uid;
	private String username;
	private String token_key;

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getToken_key() {
		return token_key;
	}

	public void setToken_key(String token_key) {
		this.token_key = token_key;
	}
}
