/*
 * Holds a token, a coupon-rule string, an order id, a list of pay types and a list of coupons, and
 * flattens them into a Parcel. The three strings go first, then the pay types as a Parcelable
 * array, then the coupons the same way. Each PayInitResultDataPayTyps element in turn writes its
 * own nested PayExtProperty.
 */
package com.quatavo.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PayInitResultData implements Parcelable {
    private String token = "";
    private String couponsRule = "";
    private String orderId = "";
    /**
     * These package-private lists have no initial value, so they are null until set; writeToParcel
     * treats null as empty.
     */
    List<PayInitResultDataPayTyps> rechargeGamePayTypes;
    List<PayInitResultDataCoupons> coupons;

    /**
     * The getter and setter use coupons_rule while the field is couponsRule, so mapping by
     * accessor name and mapping by field name see different keys.
     */
    public String getCoupons_rule() {
        return couponsRule;
    }

    public void setCoupons_rule(String coupons_rule) {
        this.couponsRule = coupons_rule;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public List<PayInitResultDataCoupons> getCoupons() {
        return coupons;
    }

    public void setCoupons(List<PayInitResultDataCoupons> coupons) {
        this.coupons = coupons;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public List<PayInitResultDataPayTyps> getRechargeGamePayTypes() {
        return rechargeGamePayTypes;
    }

    public void setRechargeGamePayTypes(List<PayInitResultDataPayTyps> payTyps) {
        this.rechargeGamePayTypes = payTyps;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(token);
        dest.writeString(couponsRule);
        dest.writeString(orderId);
        // The list is copied into an array for writeParcelableArray. Two pay types give an array
        // of length 2 in list order. A null list gives length 0, so null and empty are written
        // alike.
        int rechargeGamePayTypesSize = 0;
        if (null != rechargeGamePayTypes){
            rechargeGamePayTypesSize = rechargeGamePayTypes.size();
        }
        Parcelable[] pcRecharge_game_pay_type = new Parcelable[rechargeGamePayTypesSize];
        for (int i = 0; i < pcRecharge_game_pay_type.length; i++) {
            pcRecharge_game_pay_type[i] = rechargeGamePayTypes.get(i);
        }
        dest.writeParcelableArray(pcRecharge_game_pay_type, flags);
        int couponsSize = 0;
        if (null != coupons){
            couponsSize = coupons.size();
        }
        Parcelable[] pcCoupons = new Parcelable[couponsSize];
        for (int i = 0; i < pcCoupons.length; i++) {
            pcCoupons[i] = coupons.get(i);
        }
        dest.writeParcelableArray(pcCoupons, flags);

    }

    public static final Creator<PayInitResultData> CREATOR = new PayInitResultDataCreator();
}
