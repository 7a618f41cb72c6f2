/*
 * Holds a user's account details as twenty-one strings plus a PayBalance and a list of PCUserSub,
 * and writes them into a Parcel. The strings start as empty strings, while my_balance and
 * sub_user_list start null. writeToParcel fixes the order on the wire: the strings, then the
 * balance, then the sub-user array, and any reader has to consume them in that same order. Android
 * finds the reading side through the static CREATOR field, which holds a
 * PayUserInfoResultDataCreator.
 */
package com.quatavo.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class PayUserInfoResultData implements Parcelable{

	/**
	 * The string fields default to "" rather than null, so getters return an empty string until a
	 * setter runs; a setter given null does store null.
	 */
	private String last_login ="";
	private String avatar ="";
	private String channel_name ="";
	private String create_time ="";
	private String device ="";
	private String device_ver ="";
	private String error_num ="";
	private String first_play_game_id ="";
	private String first_play_game_name ="";
	private String invite_code ="";
	private String platform_id ="";
	private String point_balance ="";
	private String reg_ip ="";
	private String token ="";
	private String user_email ="";
	private String user_from ="";
	private String user_guid ="";
	private String user_level ="";
	private String user_name ="";
	private String user_status ="";
	private String user_tel ="";
	
	/**
	 * my_balance has no default and stays null until set; writeParcelable accepts a null value.
	 */
	private PayBalance my_balance;
	
	public String getLast_login() {
		return last_login;
	}
	public void setLast_login(String last_login) {
		this.last_login = last_login;
	}
	
	public String getAvatar() {
		return avatar;
	}
	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}
	public String getChannel_name() {
		return channel_name;
	}
	public void setChannel_name(String channel_name) {
		this.channel_name = channel_name;
	}
	public String getCreate_time() {
		return create_time;
	}
	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}
	public String getDevice() {
		return device;
	}
	public void setDevice(String device) {
		this.device = device;
	}
	public String getDevice_ver() {
		return device_ver;
	}
	public void setDevice_ver(String device_ver) {
		this.device_ver = device_ver;
	}
	public String getError_num() {
		return error_num;
	}
	public void setError_num(String error_num) {
		this.error_num = error_num;
	}
	public String getFirst_play_game_id() {
		return first_play_game_id;
	}
	public void setFirst_play_game_id(String first_play_game_id) {
		this.first_play_game_id = first_play_game_id;
	}
	public String getFirst_play_game_name() {
		return first_play_game_name;
	}
	public void setFirst_play_game_name(String first_play_game_name) {
		this.first_play_game_name = first_play_game_name;
	}
	public String getInvite_code() {
		return invite_code;
	}
	public void setInvite_code(String invite_code) {
		this.invite_code = invite_code;
	}
	

	public String getPlatform_id() {
		return platform_id;
	}
	public void setPlatform_id(String platform_id) {
		this.platform_id = platform_id;
	}
	public String getPoint_balance() {
		return point_balance;
	}
	public void setPoint_balance(String point_balance) {
		this.point_balance = point_balance;
	}
	public String getReg_ip() {
		return reg_ip;
	}
	public void setReg_ip(String reg_ip) {
		this.reg_ip = reg_ip;
	}
	public String getToken() {
		return token;
	}
	public void setToken(String token) {
		this.token = token;
	}
	public String getUser_email() {
		return user_email;
	}
	public void setUser_email(String user_email) {
		this.user_email = user_email;
	}
	public String getUser_from() {
		return user_from;
	}
	public void setUser_from(String user_from) {
		this.user_from = user_from;
	}
	public String getUser_guid() {
		return user_guid;
	}
	public void setUser_guid(String user_guid) {
		this.user_guid = user_guid;
	}
	public String getUser_level() {
		return user_level;
	}
	public void setUser_level(String user_level) {
		this.user_level = user_level;
	}
	public String getUser_name() {
		return user_name;
	}
	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}
	public String getUser_status() {
		return user_status;
	}
	public void setUser_status(String user_status) {
		this.user_status = user_status;
	}
	public String getUser_tel() {
		return user_tel;
	}
	public void setUser_tel(String user_tel) {
		this.user_tel = user_tel;
	}
	
	public PayBalance getMy_balance() {
		return my_balance;
	}
	public void setMy_balance(PayBalance my_balance) {
		this.my_balance = my_balance;
	}
	/**
	 * Package-private and without a default, so it is null until set, and code in the same package
	 * can assign it directly; the setter keeps the caller's list itself, so later changes to that
	 * list show up here.
	 */
	ArrayList<PCUserSub> sub_user_list;
	/**
	 * Returns the stored list itself, not a copy, so a caller that changes it changes this object.
	 */
	public ArrayList<PCUserSub> getSub_user_list(){
		return sub_user_list;
	}
	public void setSub_user_list(ArrayList<PCUserSub> sub_user_list){
		this.sub_user_list = sub_user_list;
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		
		// writeString accepts null, and readString later returns it as null, so a field set to
		// null stays null after a round trip.
		dest.writeString(avatar);
		dest.writeString(channel_name);
		dest.writeString(create_time);
		dest.writeString(device);
		dest.writeString(device_ver);
		dest.writeString(error_num);
		dest.writeString(first_play_game_id);
		dest.writeString(first_play_game_name);
		dest.writeString(invite_code);
		dest.writeString(last_login);
		dest.writeString(platform_id);
		dest.writeString(point_balance);
		dest.writeString(reg_ip);
		dest.writeString(token);
		dest.writeString(user_email);
		dest.writeString(user_from);
		dest.writeString(user_guid);
		dest.writeString(user_level);
		dest.writeString(user_name);
		dest.writeString(user_status);
		dest.writeString(user_tel);
		// The balance is written with its class name; a null balance is written as a null marker.
		dest.writeParcelable(my_balance, flags);
		
		// The list is copied into an array because writeParcelableArray takes an array. An empty
		// or missing list writes a zero-length array. Each element is written with its class
		// name, so the reader needs a class loader that can see PCUserSub.
		Parcelable[] mParcelableSubUser = new Parcelable[sub_user_list == null ? 0 : sub_user_list.size()];
        for (int i = 0; i < mParcelableSubUser.length; i++) {
        	mParcelableSubUser[i] = sub_user_list.get(i);
        }
        dest.writeParcelableArray(mParcelableSubUser, flags);
		
	}
	
	/**
	 * Android looks up this static field by name when reading a PayUserInfoResultData from a
	 * Parcel, so it must stay public, static and named CREATOR.
	 */
	public static final Parcelable.Creator<PayUserInfoResultData> CREATOR = new PayUserInfoResultDataCreator();
	
	@Override
	public String toString() {
		return "PayUserInfoResultData [avatar=" + avatar + ", channel_name="
				+ channel_name + ", create_time=" + create_time + ", device="
				+ device + ", device_ver=" + device_ver + ", error_num="
				+ error_num + ", first_play_game_id=" + first_play_game_id
				+ ", first_play_game_name=" + first_play_game_name
				+ ", invite_code=" + invite_code + ", last_login=" + last_login
				+ ", platform_id=" + platform_id + ", point_balance="
				+ point_balance + ", reg_ip=" + reg_ip + ", token=" + token
				+ ", user_email=" + user_email + ", user_from=" + user_from
				+ ", user_guid=" + user_guid + ", user_level=" + user_level
				+ ", user_name=" + user_name + ", user_status=" + user_status
				+ ", user_tel=" + user_tel + ", my_balance=" + my_balance
				+ ", sub_user_list=" + sub_user_list + "]";
	}
	
}
