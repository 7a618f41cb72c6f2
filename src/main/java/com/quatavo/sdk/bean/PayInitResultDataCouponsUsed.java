/*
 * One used-coupon record of three text fields. It can travel as a Parcel, through CREATOR and the
 * package-private Parcel constructor, or through Java serialization.
 */
package com.quatavo.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * One order that a coupon was used on.
 */
public class PayInitResultDataCouponsUsed implements Parcelable, Serializable {

    /**
     * Android finds this field by name when it reads the Parcel back into an object.
     */
    public static final Parcelable.Creator<PayInitResultDataCouponsUsed> CREATOR = new PayInitResultDataCouponsUsedCreator();

    private String orderId;
    private String orderTime;
    private String useFee;

    public PayInitResultDataCouponsUsed() {
    }

    /**
     * Reads orderId, orderTime and useFee in the same order that writeToParcel writes them. A
     * mismatch would not fail; it would silently put values into the wrong fields.
     */
    PayInitResultDataCouponsUsed(Parcel in) {
        this.orderId = in.readString();
        this.orderTime = in.readString();
        this.useFee = in.readString();
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getUseFee() {
        return useFee;
    }

    public void setUseFee(String useFee) {
        this.useFee = useFee;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes in the order that PayInitResultDataCouponsUsedCreator reads.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderId);
        dest.writeString(orderTime);
        dest.writeString(useFee);
    }
}
