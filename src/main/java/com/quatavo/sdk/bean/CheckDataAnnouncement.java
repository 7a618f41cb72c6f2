package com.quatavo.sdk.bean;

/**
 * The init reply's announcement: the page shown full screen before the update check.
 */
public class CheckDataAnnouncement {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
