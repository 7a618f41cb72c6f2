/*
 * Holds ad_pic and open_url strings; the fields are public, so code can set them directly as well
 * as through the setters.
 */
package com.quatavo.sdk.bean;

public class CheckDataAdInfoBean {

    public String ad_pic;
    public String open_url;

    public String getAd_pic() {
        return ad_pic;
    }

    public void setAd_pic(String ad_pic) {
        this.ad_pic = ad_pic;
    }

    public String getOpen_url() {
        return open_url;
    }

    public void setOpen_url(String open_url) {
        this.open_url = open_url;
    }
}
