/*
 * Wraps errmsg, errno and time strings plus a PCPwdNoResultData payload. The strings start as
 * empty text, so their getters return "" until set, while data starts null and needs a check
 * before use.
 */
package com.quatavo.sdk.bean;

public class PCPwdNoResultInfo {
    private String errmsg = "";
    private String errno = "";
    private String time = "";
    private PCPwdNoResultData data;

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

    public PCPwdNoResultData getData() {
        return data;
    }

    public void setData(PCPwdNoResultData data) {
        this.data = data;
    }
}
