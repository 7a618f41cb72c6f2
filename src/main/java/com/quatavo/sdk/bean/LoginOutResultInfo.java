/*
 * Wraps a response in errmsg, errno and time strings plus a LoginOutData payload, the same
 * four-field shape as LoginResultInfo and BobbleResultInfo. Every field starts null.
 */
package com.quatavo.sdk.bean;

public class LoginOutResultInfo {

    private String errmsg;
    private String errno;
    private String time;
    private LoginOutData data;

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

    public LoginOutData getData() {
        return data;
    }

    public void setData(LoginOutData data) {
        this.data = data;
    }
}
