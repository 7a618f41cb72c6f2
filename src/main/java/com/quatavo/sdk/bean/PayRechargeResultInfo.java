/*
 * Pairs an error code, a message and a time string, all starting empty, with a
 * PayRechargeResultData payload that stays null until setData is called. Neither this wrapper nor
 * its payload is Parcelable.
 */
package com.quatavo.sdk.bean;

public class PayRechargeResultInfo {
    private String errmsg = "";
    private String errno = "";
    private String time = "";
    private PayRechargeResultData data;

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public String getErrno() {
        return errno;
    }

    public void setErrno(String errno) {
        this.errno = errno;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public PayRechargeResultData getData() {
        return data;
    }

    public void setData(PayRechargeResultData data) {
        this.data = data;
    }
}
