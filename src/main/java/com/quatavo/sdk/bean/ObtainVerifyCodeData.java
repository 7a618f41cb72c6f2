package com.quatavo.sdk.bean;

/**
 * The verification-code reply's data; status "1" means the code was sent or accepted.
 */
public class ObtainVerifyCodeData {

    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
