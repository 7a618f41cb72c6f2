/*
 * Holds the same fields as RegisterPhoneResultData: account and token strings, a list of
 * FloatBubbleModule, a MessageBean and a BobbleAdInfo, each with its own getter and setter. No
 * field has an initializer, so each value is null until set, and setters store what they receive
 * without checks.
 */
package com.quatavo.sdk.bean;

import java.util.List;

public class RegisterUserData {

	/**
	 * guid and user_guid are separate fields; writing one never changes the other.
	 */
	private String guid;
	private String last_login;
	private String passport_id;
	private String tel_binded_status;
	private String this_login;
	private String token;
	private String token_key;
	private String user_name;
	private String user_tel;
	private String user_guid;
	
	private String sub_user_name;
	/**
	 * The list is held by reference: setFloat_conf keeps the caller's list and getFloat_conf
	 * returns that same list, so edits made through either side are seen by both.
	 */
	private List<FloatBubbleModule> float_conf;
	
	private MessageBean message;
	
	private BobbleAdInfo ad;
	

	public String getUser_guid() {
		return user_guid;
	}
	public void setUser_guid(String user_guid) {
		this.user_guid = user_guid;
	}
	public BobbleAdInfo getAd() {
		return ad;
	}
	/**
	 * setAd and setMessage store the given object itself, so later changes made to it through
	 * other references show up here.
	 */
	public void setAd(BobbleAdInfo ad) {
		this.ad = ad;
	}
	public MessageBean getMessage() {
		return message;
	}
	public void setMessage(MessageBean message) {
		this.message = message;
	}
	public List<FloatBubbleModule> getFloat_conf() {
		return float_conf;
	}
	public void setFloat_conf(List<FloatBubbleModule> float_conf) {
		this.float_conf = float_conf;
	}
	public String getSub_user_name() {
		return sub_user_name;
	}
	public void setSub_user_name(String sub_user_name) {
		this.sub_user_name = sub_user_name;
	}
	public String getGuid() {
		return guid;
	}
	public void setGuid(String guid) {
		this.guid = guid;
	}
	public String getLast_login() {
		return last_login;
	}
	public void setLast_login(String last_login) {
		this.last_login = last_login;
	}
	public String getPassport_id() {
		return passport_id;
	}
	public void setPassport_id(String passport_id) {
		this.passport_id = passport_id;
	}
	public String getTel_binded_status() {
		return tel_binded_status;
	}
	public void setTel_binded_status(String tel_binded_status) {
		this.tel_binded_status = tel_binded_status;
	}
	public String getThis_login() {
		return this_login;
	}
	public void setThis_login(String this_login) {
		this.this_login = this_login;
	}
	public String getToken() {
		return token;
	}
	public void setToken(String token) {
		this.token = token;
	}
	public String getToken_key() {
		return token_key;
	}
	public void setToken_key(String token_key) {
		this.token_key = token_key;
	}
	public String getUser_name() {
		return user_name;
	}
	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}
	public String getUser_tel() {
		return user_tel;
	}
	public void setUser_tel(String user_tel) {
		this.user_tel = user_tel;
	}
	
}
