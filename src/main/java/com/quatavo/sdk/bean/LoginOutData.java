package com.quatavo.sdk.bean;

/**
 * The logout reply's data; status "1" means the session was closed.
 */
public class LoginOutData {

    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
