/*
 * Rebuilds a PayResultDataOrder from a Parcel by reading eleven strings, in a fixed order, into
 * its setters; newArray supplies typed arrays.
 */
package com.quatavo.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class PayResultDataOrderCreator implements Parcelable.Creator<PayResultDataOrder>{
	@Override
	public PayResultDataOrder createFromParcel(Parcel source) {
		PayResultDataOrder mPayResultDataOrder = new PayResultDataOrder();
		
		// Amounts such as the fee arrive here as strings, not numbers; the reads must follow the
		// write order exactly, since swapping two lines would silently exchange their values.
		mPayResultDataOrder.setFee(source.readString());
		mPayResultDataOrder.setFinishTime(source.readString());
		mPayResultDataOrder.setGameName(source.readString());
		mPayResultDataOrder.setOrderId(source.readString());
		mPayResultDataOrder.setOrderTime(source.readString());
		mPayResultDataOrder.setPayResult(source.readString());
		mPayResultDataOrder.setPayType(source.readString());
		mPayResultDataOrder.setUseBalanceFee(source.readString());
		mPayResultDataOrder.setUseCouponFee(source.readString());
		mPayResultDataOrder.setUseCouponId(source.readString());
		mPayResultDataOrder.setSubject(source.readString());
		
		return mPayResultDataOrder;
	}

	@Override
	public PayResultDataOrder[] newArray(int size) {
		return new PayResultDataOrder[size];
	}

}
