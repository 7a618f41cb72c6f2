/*
 * Rebuilds a PayInfo from a Parcel: eight strings and one float, read in a fixed order into its
 * setters.
 */
package com.quatavo.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class PayInfoCreator implements Parcelable.Creator<PayInfo> {
	@Override
	public PayInfo createFromParcel(Parcel source) {
		PayInfo mPayInfo = new PayInfo();

		mPayInfo.setGame(source.readString());
		mPayInfo.setSubject(source.readString());
		// The fee is the only non-string value and must be read as a float at exactly this
		// position, or every later read shifts.
		mPayInfo.setFee(source.readFloat());
		mPayInfo.setDealSeq(source.readString());
		mPayInfo.setGameUserServer(source.readString());
		mPayInfo.setGamesvr(source.readString());
		mPayInfo.setUid(source.readString());
		mPayInfo.setNotifyUrl(source.readString());
		mPayInfo.setPkgid(source.readString());
		
		return mPayInfo;
	}

	@Override
	public PayInfo[] newArray(int size) {
		return new PayInfo[size];
	}
}
