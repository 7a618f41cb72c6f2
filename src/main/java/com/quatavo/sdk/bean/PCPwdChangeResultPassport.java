package com.quatavo.sdk.bean;

/**
 * The password-change reply's passport: the session token that replaces the old one.
 */
public class PCPwdChangeResultPassport {

    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
