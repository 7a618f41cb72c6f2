/*
 * Holds a token string that starts empty and a PayResultDataOrder that stays null until setOrder
 * is called.
 */
package com.quatavo.sdk.bean;

public class PayResultData
{
    private String token = "";
    private PayResultDataOrder order;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public PayResultDataOrder getOrder() {
        return order;
    }

    public void setOrder(PayResultDataOrder order) {
        this.order = order;
    }
}
