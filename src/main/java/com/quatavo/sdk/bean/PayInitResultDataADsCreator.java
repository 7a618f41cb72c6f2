/*
 * Rebuilds a PayInitResultDataADs from a Parcel by reading fourteen strings in a fixed order into
 * its setters; newArray supplies typed arrays.
 */
package com.quatavo.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class PayInitResultDataADsCreator implements Parcelable.Creator<PayInitResultDataADs> {
	@Override
	public PayInitResultDataADs createFromParcel(Parcel source) {
		PayInitResultDataADs mPayInitResultDataADs = new PayInitResultDataADs();
		
		// Parcel reads are positional, so a new field needs its read at the same position as its
		// write, or every later field gets the wrong string.
		mPayInitResultDataADs.setId(source.readString());
		mPayInitResultDataADs.setAppid(source.readString());
		mPayInitResultDataADs.setPlatform_id(source.readString());
		mPayInitResultDataADs.setUrl(source.readString());
		mPayInitResultDataADs.setStatus(source.readString());
		mPayInitResultDataADs.setFlg(source.readString());
		mPayInitResultDataADs.setCreate_time(source.readString());
		mPayInitResultDataADs.setImgurl(source.readString());
		mPayInitResultDataADs.setIpadimgurl(source.readString());
		mPayInitResultDataADs.setStime(source.readString());
		mPayInitResultDataADs.setEtime(source.readString());
		mPayInitResultDataADs.setTag(source.readString());
		mPayInitResultDataADs.setImg(source.readString());
		mPayInitResultDataADs.setTitle(source.readString());
		
		return mPayInitResultDataADs;
	}

	/**
	 * newArray gives an array of the requested size with every slot null.
	 */
	@Override
	public PayInitResultDataADs[] newArray(int size) {
		return new PayInitResultDataADs[size];
	}

}
