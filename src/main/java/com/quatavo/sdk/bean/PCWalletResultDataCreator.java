/*
 * Rebuilds a PCWalletResultData from a Parcel: two strings, a nested PayBalance, then a coupon
 * array and an ad array, each turned into an ArrayList before being set.
 */
package com.quatavo.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

final class PCWalletResultDataCreator implements Parcelable.Creator<PCWalletResultData> {
	@Override
	public PCWalletResultData createFromParcel(Parcel source) {
		PCWalletResultData mPCWalletResultData = new PCWalletResultData();
		
		mPCWalletResultData.setCharge_records_url(source.readString());
		mPCWalletResultData.setCharge_url(source.readString());
		// readParcelable uses the given class loader to create the class named in the stream; a
		// PayBalance written as null comes back as null.
		mPCWalletResultData.setMy_balance((PayBalance) source.readParcelable(PayBalance.class.getClassLoader()));
		
		// Each element was stored with its class name; the loop copies the elements in order into
		// a new list, casting each one.
		Parcelable[] mParcelableCoupons = source.readParcelableArray(PayInitResultDataCoupons.class.getClassLoader());
		mPCWalletResultData.coupons = new ArrayList<PayInitResultDataCoupons>();
		for (int mIndex = 0; mIndex < mParcelableCoupons.length; mIndex++) {
			mPCWalletResultData.coupons.add((PayInitResultDataCoupons)mParcelableCoupons[mIndex]);
        }
		mPCWalletResultData.setCoupons(mPCWalletResultData.coupons);
		
		// The ad array has to be read after the coupon array, because Parcel reads are positional.
		Parcelable[] mParcelableADs = source.readParcelableArray(PayInitResultDataADs.class.getClassLoader());
		mPCWalletResultData.loopAd = new ArrayList<PayInitResultDataADs>();
		for (int mIndex = 0; mIndex < mParcelableADs.length; mIndex++) {
			mPCWalletResultData.loopAd.add((PayInitResultDataADs)mParcelableADs[mIndex]);
        }
		mPCWalletResultData.setLoop_ad(mPCWalletResultData.loopAd);
		
		return mPCWalletResultData;
	}

	@Override
	public PCWalletResultData[] newArray(int size) {
		return new PCWalletResultData[size];
	}

}
