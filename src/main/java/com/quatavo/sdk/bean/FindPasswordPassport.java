package com.quatavo.sdk.bean;

/**
 * The reset-password reply's passport: the session token that replaces the old one.
 */
public class FindPasswordPassport {

    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
