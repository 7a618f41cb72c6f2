/*
 * Rebuilds a PayInitResultDataCoupons by handing the whole Parcel to its Parcel constructor, which
 * does all the reading; newArray makes typed arrays.
 */
package com.quatavo.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class PayInitResultDataCouponsCreator implements Parcelable.Creator<PayInitResultDataCoupons> {
	@Override
	public PayInitResultDataCoupons createFromParcel(Parcel source) {
		
		return new PayInitResultDataCoupons(source);
	}

	@Override
	public PayInitResultDataCoupons[] newArray(int size) {
		return new PayInitResultDataCoupons[size];
	}

}
