/*
 * Wraps a login response in errmsg, errno and time strings plus a LoginResultData payload reached
 * through getData. All fields start null, and errno is a String, so checks on it compare text.
 */
package com.quatavo.sdk.bean;

public class LoginResultInfo {

    private String errmsg;
    private String errno;
    private String time;
    private LoginResultData data;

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

    public LoginResultData getData() {
        return data;
    }

    public void setData(LoginResultData data) {
        this.data = data;
    }
}
