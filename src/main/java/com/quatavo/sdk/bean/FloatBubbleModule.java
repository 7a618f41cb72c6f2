/*
 * Describes one entry with module, name, unread, url and pic strings; BobbleResultData and
 * LoginResultData each hold a list of these under float_conf. Because unread is text, a count must
 * be parsed before any arithmetic or numeric comparison.
 */
package com.quatavo.sdk.bean;

public class FloatBubbleModule {

    private String module;
    private String name;
    private String unread;
    private String url;
    private String pic;

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUnread() {
        return unread;
    }

    public void setUnread(String unread) {
        this.unread = unread;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
