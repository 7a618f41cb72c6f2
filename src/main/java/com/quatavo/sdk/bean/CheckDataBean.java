/*
 * Groups one data payload: update info, an announcement, a third_party block, and three strings,
 * sub_user_switch, service_qq and channel_name. CheckVersion carries it under data. The accessors
 * only store and return what they are given, with no defaults, so each field stays null until set.
 */
package com.quatavo.sdk.bean;

public class CheckDataBean {

    private CheckDataUpdateInfoBean updateinfo;
    private CheckDataAnnouncement announcement;
    /**
     * Kept as a String even though its name says switch, so callers compare its text rather than
     * test a boolean.
     */
    private String sub_user_switch;
    private String service_qq;
    private String channel_name;
    private CheckDataThirdParty third_party;

    public String getService_qq() {
        return service_qq;
    }

    public void setService_qq(String service_qq) {
        this.service_qq = service_qq;
    }

    public String getChannel_name() {
        return channel_name;
    }

    public void setChannel_name(String channel_name) {
        this.channel_name = channel_name;
    }

    public CheckDataUpdateInfoBean getUpdateinfo() {
        return updateinfo;
    }

    public void setUpdateinfo(CheckDataUpdateInfoBean updateinfo) {
        this.updateinfo = updateinfo;
    }

    public CheckDataAnnouncement getAnnouncement() {
        return announcement;
    }

    public void setAnnouncement(CheckDataAnnouncement announcement) {
        this.announcement = announcement;
    }

    public String getSub_user_switch() {
        return sub_user_switch;
    }

    public void setSub_user_switch(String sub_user_switch) {
        this.sub_user_switch = sub_user_switch;
    }

    public CheckDataThirdParty getThird_party() {
        return third_party;
    }

    public void setThird_party(CheckDataThirdParty third_party) {
        this.third_party = third_party;
    }
}
