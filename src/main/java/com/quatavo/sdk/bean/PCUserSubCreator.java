/*
 * Rebuilds a PCUserSub from a Parcel by reading four strings, in a fixed order, into its setters.
 */
package com.quatavo.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class PCUserSubCreator implements Parcelable.Creator<PCUserSub> {
	@Override
	public PCUserSub createFromParcel(Parcel source) {
		PCUserSub mPCUserSub = new PCUserSub();

		// A Parcel keeps no field names, so this read order must match the write order.
		mPCUserSub.setRefer_name(source.readString());
		mPCUserSub.setRefer_type(source.readString());
		mPCUserSub.setSub_guid(source.readString());
		mPCUserSub.setSub_user_name(source.readString());

		return mPCUserSub;
	}

	@Override
	public PCUserSub[] newArray(int size) {
		return new PCUserSub[size];
	}
}
