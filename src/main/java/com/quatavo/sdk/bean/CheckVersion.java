/*
 * Top-level response holding an errno string and a CheckDataBean; both fields are public and also
 * have getters and setters.
 */
package com.quatavo.sdk.bean;

public class CheckVersion {
    public String errno;
    public CheckDataBean data;

    public String getErrno() {
        return errno;
    }

    public void setErrno(String errno) {
        this.errno = errno;
    }

    public CheckDataBean getData() {
        return data;
    }

    public void setData(CheckDataBean data) {
        this.data = data;
    }
}
