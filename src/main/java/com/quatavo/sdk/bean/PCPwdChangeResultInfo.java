/*
 * Wraps a result in errmsg, errno and time strings plus a PCPwdChangeResultData payload.
 */
package com.quatavo.sdk.bean;

/**
 * 修改登录密码bean
 */
public class PCPwdChangeResultInfo {
    /**
     * The three strings start as empty text, so their getters return "" rather than null until
     * set, but a setter given null still stores null; data has no initializer and stays null.
     */
    private String errmsg = "";
    private String errno = "";
    private String time = "";
    private PCPwdChangeResultData data;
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

    public PCPwdChangeResultData getData() {
        return data;
    }

    public void setData(PCPwdChangeResultData data) {
        this.data = data;
    }
}
