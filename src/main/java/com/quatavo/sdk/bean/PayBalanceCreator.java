/*
 * Rebuilds a PayBalance from a Parcel by reading five strings and passing each to its setter.
 */
package com.quatavo.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class PayBalanceCreator implements Parcelable.Creator<PayBalance> {
	@Override
	public PayBalance createFromParcel(Parcel source) {
		PayBalance mPayBalance = new PayBalance();
		
		// These reads are positional: swapping two lines would put one string into the other's
		// field with no error raised.
		mPayBalance.setExistPayPassword(source.readString());
		mPayBalance.setPassportAccountBalance(source.readString());
		mPayBalance.setPassportId(source.readString());
		mPayBalance.setPassportPayPasswordFee(source.readString());
		mPayBalance.setPassportPayPasswordStatus(source.readString());

		return mPayBalance;
	}

	@Override
	public PayBalance[] newArray(int size) {
		return new PayBalance[size];
	}

}
