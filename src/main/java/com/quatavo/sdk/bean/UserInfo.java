/*
 * Holds one account's identifiers and login details: an int id plus thirteen strings, each with a
 * getter and setter. The id defaults to 0 and every string to null, and setters store what they
 * get without checks. toString lists all fourteen fields.
 */
package com.quatavo.sdk.bean;

public class UserInfo {
	/**
	 * An int, so an unset id reads as 0 and cannot be told apart from an id that was set to 0.
	 */
	private int id;
	private String passport_id;
	private String user_name;
	private String token;
	private String token_key;
	private String user_tel;
	/**
	 * guid and user_guid are separate fields, as in the registration results; setting one leaves
	 * the other as it was.
	 */
	private String guid;
	private String last_login;
	private String tel_binded_status;
	private String this_login;
	
	private String sub_user_name;
	private String user_guid;
	private String plat_id;
	/**
	 * input_account is only stored and returned; nothing in this class derives it from user_name
	 * or user_tel.
	 */
	private String input_account;
	
	public String getInput_account() {
		return input_account;
	}
	public void setInput_account(String input_account) {
		this.input_account = input_account;
	}
	public String getPlat_id() {
		return plat_id;
	}
	public void setPlat_id(String plat_id) {
		this.plat_id = plat_id;
	}
	public String getUser_guid() {
		return user_guid;
	}
	public void setUser_guid(String user_guid) {
		this.user_guid = user_guid;
	}
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getPassport_id() {
		return passport_id;
	}
	public void setPassport_id(String passport_id) {
		this.passport_id = passport_id;
	}
	public String getUser_name() {
		return user_name;
	}
	public void setUser_name(String user_name) {
		this.user_name = user_name;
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
	public String getUser_tel() {
		return user_tel;
	}
	public void setUser_tel(String user_tel) {
		this.user_tel = user_tel;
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
	public String getSub_user_name() {
		return sub_user_name;
	}
	public void setSub_user_name(String sub_user_name) {
		this.sub_user_name = sub_user_name;
	}
	@Override
	public String toString() {
		return "UserInfo [id=" + id + ", passport_id=" + passport_id
				+ ", user_name=" + user_name + ", token=" + token
				+ ", token_key=" + token_key + ", user_tel=" + user_tel
				+ ", guid=" + guid + ", last_login=" + last_login
				+ ", tel_binded_status=" + tel_binded_status + ", this_login="
				+ this_login + ", sub_user_name=" + sub_user_name
				+ ", user_guid=" + user_guid + ", plat_id=" + plat_id
				+ ", input_account=" + input_account + "]";
	}
	
	
}
