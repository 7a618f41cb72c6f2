/*
 * Wraps a response in errmsg, errno and time strings plus a BobbleResultData payload under data.
 * All four fields start null, and every value, errno included, is kept as a String, so checks on
 * them compare text.
 */
package com.quatavo.sdk.bean;

public class BobbleResultInfo {

    private String errmsg;
    private String errno;
    private String time;
    private BobbleResultData data;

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

    public BobbleResultData getData() {
        return data;
    }

    public void setData(BobbleResultData data) {
        this.data = data;
    }
}
