/*
 * Rebuilds a PayExtProperty from a Parcel by reading five strings in a fixed order into its
 * setters.
 */
package com.quatavo.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class PayExtPropertyCreator implements Parcelable.Creator<PayExtProperty> {
	@Override
	public PayExtProperty createFromParcel(Parcel source) {
		PayExtProperty mPP = new PayExtProperty();
		
		// The read order must match the write order exactly, since a Parcel carries no field
		// names.
		mPP.setCfl(source.readString());
		mPP.setCsl(source.readString());
		mPP.setCtl(source.readString());
		mPP.setDayFeelimit(source.readString());
		mPP.setMonthFeelimt(source.readString());
		

		return mPP;
	}

	@Override
	public PayExtProperty[] newArray(int size) {
		return new PayExtProperty[size];
	}

}
