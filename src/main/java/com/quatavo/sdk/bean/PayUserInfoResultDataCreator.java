/*
 * Rebuilds a PayUserInfoResultData from a Parcel in three steps: twenty-one strings are read into
 * the user fields in a fixed order, then a PayBalance object, and finally an array of PCUserSub
 * entries that becomes the object's sub-user list.
 */
package com.quatavo.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

final class PayUserInfoResultDataCreator implements Parcelable.Creator<PayUserInfoResultData> {
	public PayUserInfoResultData createFromParcel(Parcel parcel) {
		PayUserInfoResultData data = new PayUserInfoResultData();
		// Every readString consumes the next string in the parcel, so this sequence, through the
		// token and user fields down to user_tel, must match the write order exactly.
		data.setAvatar(parcel.readString());
		data.setChannel_name(parcel.readString());
		data.setCreate_time(parcel.readString());
		data.setDevice(parcel.readString());
		data.setDevice_ver(parcel.readString());
		data.setError_num(parcel.readString());
		data.setFirst_play_game_id(parcel.readString());
		data.setFirst_play_game_name(parcel.readString());
		data.setInvite_code(parcel.readString());
		data.setLast_login(parcel.readString());
		data.setPlatform_id(parcel.readString());
		data.setPoint_balance(parcel.readString());
		data.setReg_ip(parcel.readString());
		data.setToken(parcel.readString());
		data.setUser_email(parcel.readString());
		data.setUser_from(parcel.readString());
		data.setUser_guid(parcel.readString());
		data.setUser_level(parcel.readString());
		data.setUser_name(parcel.readString());
		data.setUser_status(parcel.readString());
		data.setUser_tel(parcel.readString());
		// The class loader of PayBalance lets the Parcel instantiate that nested type.
		data.setMy_balance((PayBalance) parcel.readParcelable(PayBalance.class.getClassLoader()));
		
		// Sub users are written as a Parcelable array and rebuilt into a list
		Parcelable[] sub_user_parray = parcel.readParcelableArray(PCUserSub.class.getClassLoader());
		// A new list is built on each call, so two deserialized objects never share one sub-user
		// list.
		data.sub_user_list = new ArrayList<>();
		for(int i = 0; i < sub_user_parray.length; i++){
			// Each element must be a PCUserSub; any other Parcelable type makes this cast throw
			// ClassCastException.
			PCUserSub _pc_user_sub = (PCUserSub) sub_user_parray[i];
			data.sub_user_list.add(_pc_user_sub);
		}
		data.setSub_user_list(data.sub_user_list);
		
		return data;
	}

	public PayUserInfoResultData[] newArray(int size) {
		return new PayUserInfoResultData[size];
	}
}
