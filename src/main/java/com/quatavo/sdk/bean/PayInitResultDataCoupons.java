/*
 * Holds one coupon: strings for ids, name, validity dates, fees, platforms, range and use type,
 * plus a games array and a list of PayInitResultDataCouponsUsed records. It writes itself to a
 * Parcel and reads itself back in the protected Parcel constructor. The two must stay in lock-step
 * across thirteen values, with games ninth and useOrders eleventh. It is the element type of the
 * coupon lists in PayInitResultData and PCWalletResultData.
 */
package com.quatavo.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PayInitResultDataCoupons implements Parcelable {
    /**
     * Strings start as "" only for instances made with the no-argument constructor. The Parcel
     * constructor overwrites them with whatever was written, which can be null.
     */
    private String chids = "";
    private String couponId = "";
    private String couponName = "";
    private String effectDateEnd = "";
    private String effectDateStart = "";
    private String fee = "";
    private String platforms = "";
    private String rangeType = "";
    /**
     * No default, so this is null until set. writeStringArray and createStringArray carry a null
     * array through as null rather than as an empty array.
     */
    public String[] games;
    private String initFee = "";
    /**
     * Written with writeTypedList, which records a null list as length -1 so that
     * createTypedArrayList returns null. This keeps null and empty apart, unlike the array-based
     * list writes in PayInitResultData.
     */
    private List<PayInitResultDataCouponsUsed> useOrders;
    private String useType = "";
    private String limitFee = "";

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.chids);
        dest.writeString(this.couponId);
        dest.writeString(this.couponName);
        dest.writeString(this.effectDateEnd);
        dest.writeString(this.effectDateStart);
        dest.writeString(this.fee);
        dest.writeString(this.platforms);
        dest.writeString(this.rangeType);
        dest.writeStringArray(this.games);
        dest.writeString(this.initFee);
        dest.writeTypedList(this.useOrders);
        dest.writeString(this.useType);
        dest.writeString(this.limitFee);
    }

    public PayInitResultDataCoupons() {
    }

    /**
     * Reads in exactly the order writeToParcel writes. For example, reading useOrders before
     * initFee would take the string slot as a list length and corrupt every later field.
     */
    protected PayInitResultDataCoupons(Parcel in) {
        this.chids = in.readString();
        this.couponId = in.readString();
        this.couponName = in.readString();
        this.effectDateEnd = in.readString();
        this.effectDateStart = in.readString();
        this.fee = in.readString();
        this.platforms = in.readString();
        this.rangeType = in.readString();
        this.games = in.createStringArray();
        this.initFee = in.readString();
        // Each element is rebuilt by PayInitResultDataCouponsUsed.CREATOR, so that class's own
        // write order and read order must match as well.
        this.useOrders = in.createTypedArrayList(PayInitResultDataCouponsUsed.CREATOR);
        this.useType = in.readString();
        this.limitFee = in.readString();
    }

    public String getChids() {
        return chids;
    }

    public void setChids(String chids) {
        this.chids = chids;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public String getEffectDateEnd() {
        return effectDateEnd;
    }

    public void setEffectDateEnd(String effectDateEnd) {
        this.effectDateEnd = effectDateEnd;
    }

    public String getEffectDateStart() {
        return effectDateStart;
    }

    public void setEffectDateStart(String effectDateStart) {
        this.effectDateStart = effectDateStart;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public String getPlatforms() {
        return platforms;
    }

    public void setPlatforms(String platforms) {
        this.platforms = platforms;
    }

    /**
     * The accessors use range_type and use_type names over the rangeType and useType fields.
     */
    public String getRange_type() {
        return rangeType;
    }

    public void setRange_type(String range_type) {
        this.rangeType = range_type;
    }

    public String[] getGames() {
        return games;
    }

    public void setGames(String[] games) {
        this.games = games;
    }

    public String getInitFee() {
        return initFee;
    }

    public void setInitFee(String initFee) {
        this.initFee = initFee;
    }

    public List<PayInitResultDataCouponsUsed> getUseOrders() {
        return useOrders;
    }

    public void setUseOrders(List<PayInitResultDataCouponsUsed> useOrders) {
        this.useOrders = useOrders;
    }

    public String getUse_type() {
        return useType;
    }

    public void setUse_type(String use_type) {
        this.useType = use_type;
    }

    public String getLimitFee() {
        return limitFee;
    }

    public void setLimitFee(String limitFee) {
        this.limitFee = limitFee;
    }

    public static final Creator<PayInitResultDataCoupons> CREATOR = new PayInitResultDataCouponsCreator();

}
