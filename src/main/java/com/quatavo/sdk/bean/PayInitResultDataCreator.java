/*
 * Rebuilds a PayInitResultData from a Parcel: three strings, then a pay-type array and a coupon
 * array, each copied into an ArrayList before being set.
 */
package com.quatavo.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

final class PayInitResultDataCreator implements Parcelable.Creator<PayInitResultData> {
	@Override
	public PayInitResultData createFromParcel(Parcel source) {
		PayInitResultData mPayInitResultData = new PayInitResultData();

		mPayInitResultData.setToken(source.readString());
		mPayInitResultData.setCoupons_rule(source.readString());
		mPayInitResultData.setOrderId(source.readString());

		// The class loader lets the Parcel create each element from the class name stored with it;
		// the loop then casts the elements in order into a new list.
		Parcelable[] mParcelablePayTyps = source.readParcelableArray(PayInitResultDataPayTyps.class.getClassLoader());
		mPayInitResultData.rechargeGamePayTypes = new ArrayList<PayInitResultDataPayTyps>();
		for (int mIndex = 0; mIndex < mParcelablePayTyps.length; mIndex++) {
			mPayInitResultData.rechargeGamePayTypes.add((PayInitResultDataPayTyps) mParcelablePayTyps[mIndex]);
		}
		mPayInitResultData.setRechargeGamePayTypes(mPayInitResultData.rechargeGamePayTypes);

		// The coupon array must be read after the pay-type array, because Parcel reads are
		// positional.
		Parcelable[] mParcelableCoupons = source.readParcelableArray(PayInitResultDataCoupons.class.getClassLoader());
		mPayInitResultData.coupons = new ArrayList<PayInitResultDataCoupons>();
		for (int mIndex = 0; mIndex < mParcelableCoupons.length; mIndex++) {
			mPayInitResultData.coupons.add((PayInitResultDataCoupons)mParcelableCoupons[mIndex]);
        }
		mPayInitResultData.setCoupons(mPayInitResultData.coupons);
		
		return mPayInitResultData;
	}

	@Override
	public PayInitResultData[] newArray(int size) {
		return new PayInitResultData[size];
	}

}
