package com.quatavo.sdk.bean;

/**
 * A login or register reply's message: the page AGMessageActivity shows after login.
 */
public class MessageBean {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
