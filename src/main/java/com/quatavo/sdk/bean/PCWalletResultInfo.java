/*
 * Pairs an error code, a message and a time, each a string that starts empty, with a
 * PCWalletResultData payload that stays null until setData is called. Unlike its payload, this
 * wrapper is not Parcelable.
 */
package com.quatavo.sdk.bean;

public class PCWalletResultInfo {
    private String errmsg = "";
    private String errno = "";
    private String time = "";

    private PCWalletResultData data;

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

    public PCWalletResultData getData() {
        return data;
    }

    public void setData(PCWalletResultData data) {
        this.data = data;
    }
}
