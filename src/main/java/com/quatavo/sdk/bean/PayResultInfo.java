/*
 * Pairs an error code, a message and a time, each a string that starts empty, with a PayResultData
 * payload that is null until setData is called. Neither class is Parcelable.
 */
package com.quatavo.sdk.bean;

public class PayResultInfo {
    private String errmsg = "";
    private String errno = "";
    private String time = "";
    private PayResultData data;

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

    public PayResultData getData() {
        return data;
    }

    public void setData(PayResultData data) {
        this.data = data;
    }
}
