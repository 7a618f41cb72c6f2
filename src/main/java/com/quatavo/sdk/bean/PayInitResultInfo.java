/*
 * Pairs an error code, a message and a time, each a string that starts empty, with a
 * PayInitResultData payload that is null until setData is called. The payload is Parcelable but
 * this wrapper is not.
 */
package com.quatavo.sdk.bean;

public class PayInitResultInfo {
    private String errmsg = "";
    private String errno = "";
    private String time = "";

    private PayInitResultData data;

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

    public PayInitResultData getData() {
        return data;
    }

    public void setData(PayInitResultData data) {
        this.data = data;
    }
}
