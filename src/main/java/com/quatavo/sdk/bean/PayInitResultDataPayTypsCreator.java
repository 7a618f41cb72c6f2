/*
 * Rebuilds a PayInitResultDataPayTyps from a Parcel: six strings, then one nested PayExtProperty,
 * all read in a fixed order.
 */
package com.quatavo.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class PayInitResultDataPayTypsCreator implements Parcelable.Creator<PayInitResultDataPayTyps> {
	@Override
	public PayInitResultDataPayTyps createFromParcel(Parcel source) {
		PayInitResultDataPayTyps mPayTyps = new PayInitResultDataPayTyps();

		mPayTyps.setCode(source.readString());
		mPayTyps.setFmax(source.readString());
		mPayTyps.setFmin(source.readString());
		mPayTyps.setName(source.readString());
		mPayTyps.setPayScale(source.readString());
		mPayTyps.setIcon(source.readString());
		// readParcelable builds the nested object with PayExtProperty's class loader; a null
		// written with writeParcelable comes back as null.
		mPayTyps.setExtProperties((PayExtProperty) source.readParcelable(PayExtProperty.class.getClassLoader()));
		

		return mPayTyps;
	}

	@Override
	public PayInitResultDataPayTyps[] newArray(int size) {
		return new PayInitResultDataPayTyps[size];
	}

}
