/*
 * A paid-order record of eleven text fields, fee amounts and times included, with plain accessors.
 * writeToParcel flattens them in declaration order so the order can be handed between Android
 * components, and PayResultDataOrderCreator behind CREATOR rebuilds it. No field is parsed or
 * checked, so null or empty values pass through as they are.
 */
package com.quatavo.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A paid order as the PayOrder reply gives it; money values stay text.
 */
public class PayResultDataOrder implements Parcelable {

    /**
     * Android looks this field up by name when unparcelling, and the creator must read exactly the
     * eleven strings written below, in the same order.
     */
    public static final Parcelable.Creator<PayResultDataOrder> CREATOR = new PayResultDataOrderCreator();

    private String fee;
    private String finishTime;
    private String gameName;
    private String orderId;
    private String orderTime;
    private String payResult;
    private String payType;
    /**
     * Kept as text like fee. Nothing here parses the amounts, so a caller that adds or compares
     * them must convert them itself.
     */
    private String useBalanceFee;
    private String useCouponFee;
    private String useCouponId;
    private String subject;

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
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

    public String getPayResult() {
        return payResult;
    }

    public void setPayResult(String payResult) {
        this.payResult = payResult;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getUseBalanceFee() {
        return useBalanceFee;
    }

    public void setUseBalanceFee(String useBalanceFee) {
        this.useBalanceFee = useBalanceFee;
    }

    public String getUseCouponFee() {
        return useCouponFee;
    }

    public void setUseCouponFee(String useCouponFee) {
        this.useCouponFee = useCouponFee;
    }

    public String getUseCouponId() {
        return useCouponId;
    }

    public void setUseCouponId(String useCouponId) {
        this.useCouponId = useCouponId;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes in the order that PayResultDataOrderCreator reads.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here is the format: fee first and subject last. Inserting a field in the
        // middle without the same change in the creator moves each later value into its
        // neighbour's place.
        dest.writeString(fee);
        dest.writeString(finishTime);
        dest.writeString(gameName);
        dest.writeString(orderId);
        dest.writeString(orderTime);
        dest.writeString(payResult);
        dest.writeString(payType);
        dest.writeString(useBalanceFee);
        dest.writeString(useCouponFee);
        dest.writeString(useCouponId);
        dest.writeString(subject);
    }
}
