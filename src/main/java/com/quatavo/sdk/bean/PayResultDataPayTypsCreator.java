/*
 * Rebuilds a PayResultDataPayTyps from a Parcel by reading five strings and then one nested
 * PayExtProperty, and allocates typed arrays for Parcelable deserialization.
 */
package com.quatavo.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class PayResultDataPayTypsCreator implements Parcelable.Creator<PayResultDataPayTyps> {
	PayResultDataPayTypsCreator() {
	}

	public PayResultDataPayTyps createFromParcel(Parcel parcel) {
		PayResultDataPayTyps payTyps = new PayResultDataPayTyps();
		// Each read takes the next value in sequence, so this order must match the order the
		// fields were written in; swapping two reads would silently fill the wrong fields.
		payTyps.setCode(parcel.readString());
		payTyps.setFmax(parcel.readString());
		payTyps.setFmin(parcel.readString());
		payTyps.setName(parcel.readString());
		payTyps.setPayScale(parcel.readString());
		payTyps.setExtProperties((PayExtProperty) parcel.readParcelable(
				com.quatavo.sdk.bean.PayExtProperty.class.getClassLoader()));
		return payTyps;
	}

	public PayResultDataPayTyps[] newArray(int size) {
		return new PayResultDataPayTyps[size];
	}
}
