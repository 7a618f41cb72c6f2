/*
 * Follows the same four-field shape as the other result wrappers: errmsg, errno and time strings
 * plus an ObtainVerifyCodeData payload. The fields start null, so an unset errmsg returns null
 * rather than empty text, unlike in PCPwdChangeResultInfo.
 */
package com.quatavo.sdk.bean;

/**
 * 获取短信验证码bean
 */
public class ObtainVerifyCodeResultBean {
    private String errmsg;
    private String errno;
    private String time;
    private ObtainVerifyCodeData data;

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

    public ObtainVerifyCodeData getData() {
        return data;
    }

    public void setData(ObtainVerifyCodeData data) {
        this.data = data;
    }
}
