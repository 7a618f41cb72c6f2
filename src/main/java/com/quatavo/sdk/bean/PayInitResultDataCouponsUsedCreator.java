/*
 * Rebuilds a PayInitResultDataCouponsUsed by passing the Parcel to its Parcel constructor, which
 * does the field reads; newArray supplies typed arrays of the requested size.
 */
package com.quatavo.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class PayInitResultDataCouponsUsedCreator implements Parcelable.Creator<PayInitResultDataCouponsUsed> {
	@Override
	public PayInitResultDataCouponsUsed createFromParcel(Parcel source) {
		
		return new PayInitResultDataCouponsUsed(source);
	}

	@Override
	public PayInitResultDataCouponsUsed[] newArray(int size) {
		return new PayInitResultDataCouponsUsed[size];
	}

}
