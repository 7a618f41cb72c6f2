/*
 * Wraps a result in errmsg, errno and time strings plus a FindPasswordSetData payload. It matches
 * BobbleResultInfo field for field apart from the payload type, and all fields start null, unlike
 * PCPwdChangeResultInfo, whose strings start empty.
 */
package com.quatavo.sdk.bean;

public class FindPasswordSetResultInfo {

    private String errmsg;
    private String errno;
    private String time;
    private FindPasswordSetData data;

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

    public FindPasswordSetData getData() {
        return data;
    }

    public void setData(FindPasswordSetData data) {
        this.data = data;
    }
}
