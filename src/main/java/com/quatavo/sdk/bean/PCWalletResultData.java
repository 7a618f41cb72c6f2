/*
 * Carries two strings, a balance object, a list of PayInitResultDataADs and a list of
 * PayInitResultDataCoupons, and flattens them into an Android Parcel. writeToParcel writes the two
 * strings, then the balance, then the coupons, then the loop ads. The creator bound to CREATOR has
 * to read them back in that same order, because a Parcel is read by position.
 */
package com.quatavo.sdk.bean;

import android.os.Parcelable;

import java.util.List;

public class PCWalletResultData implements Parcelable {
    private String chargeRecordsUrl;             //充值记录
    private String chargeUrl;                    //充值链接
    private PayBalance myBalance;                        //我的余额
    List<PayInitResultDataADs> loopAd;          //轮播图
    List<PayInitResultDataCoupons> coupons;     //可用优惠券


    /**
     * The getters and setters use underscore names while the fields are camel case, so code that
     * maps by getter name and code that maps by field name see different keys.
     */
    public String getCharge_records_url() {
        return chargeRecordsUrl;
    }

    public void setCharge_records_url(String charge_records_url) {
        this.chargeRecordsUrl = charge_records_url;
    }

    public String getCharge_url() {
        return chargeUrl;
    }

    public void setCharge_url(String charge_url) {
        this.chargeUrl = charge_url;
    }

    public PayBalance getMy_balance() {
        return myBalance;
    }

    public void setMy_balance(PayBalance my_balance) {
        this.myBalance = my_balance;
    }

    public List<PayInitResultDataADs> getLoop_ad() {
        return loopAd;
    }

    public void setLoop_ad(List<PayInitResultDataADs> loop_ad) {
        this.loopAd = loop_ad;
    }

    public List<PayInitResultDataCoupons> getCoupons() {
        return coupons;
    }

    public void setCoupons(List<PayInitResultDataCoupons> coupons) {
        this.coupons = coupons;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeString(chargeRecordsUrl);
        dest.writeString(chargeUrl);
        dest.writeParcelable(myBalance,flags);
        // The list is copied into an array because writeParcelableArray takes an array. A list of
        // three coupons gives an array of length 3 in list order. A null list gives length 0, so
        // the parcel does not distinguish null from empty.
        int couponsSize = 0;
        if (null != coupons){
            couponsSize = coupons.size();
        }
        Parcelable[] pcCoupons = new Parcelable[couponsSize];
        for (int i = 0; i < pcCoupons.length; i++) {
            pcCoupons[i] = coupons.get(i);
        }
        dest.writeParcelableArray(pcCoupons,flags);
        // Loop ads are written after coupons, the reverse of the field order. Swapping these two
        // blocks would make any reader built for this order misread both arrays.
        int loopAdSize = 0;
        if (null != loopAd){
            loopAdSize = loopAd.size();
        }
        Parcelable[] pcLoopAds = new Parcelable[loopAdSize];
        for (int i = 0; i < pcLoopAds.length; i++) {
            pcLoopAds[i] = loopAd.get(i);
        }
        dest.writeParcelableArray(pcLoopAds,flags);
    }


    public static final Creator<PCWalletResultData> CREATOR = new PCWalletResultDataCreator();


}
