/*
 * Holds two strings, payData and payType, both starting empty; it is a plain bean with no Parcel
 * support.
 */
package com.quatavo.sdk.bean;

public class PayRechargeResultData {
    private String payData = "";
    private String payType = "";

    public String getPayData() {
        return payData;
    }

    public void setPayData(String payData) {
        this.payData = payData;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }
}
