/*
 * Groups one result payload: a timestamp string, a BobbleAdInfo, a BobbleUserInfo, and two lists,
 * one of FloatBubbleModule and one of BobbleSubUserList. The accessors store and return references
 * as given, with no copying or null checks, so callers share the same list objects.
 */
package com.quatavo.sdk.bean;

import java.util.List;

public class BobbleResultData {

    private String float_conf_timestamp;
    private BobbleAdInfo ad;
    private BobbleUserInfo user_info;
    private List<FloatBubbleModule> float_conf;
    private List<BobbleSubUserList> sub_user_list;

    public String getFloat_conf_timestamp() {
        return float_conf_timestamp;
    }

    public void setFloat_conf_timestamp(String float_conf_timestamp) {
        this.float_conf_timestamp = float_conf_timestamp;
    }

    public BobbleAdInfo getAd() {
        return ad;
    }

    public void setAd(BobbleAdInfo ad) {
        this.ad = ad;
    }

    public BobbleUserInfo getUser_info() {
        return user_info;
    }

    public void setUser_info(BobbleUserInfo user_info) {
        this.user_info = user_info;
    }

    public List<FloatBubbleModule> getFloat_conf() {
        return float_conf;
    }

    public void setFloat_conf(List<FloatBubbleModule> float_conf) {
        this.float_conf = float_conf;
    }

    public List<BobbleSubUserList> getSub_user_list() {
        return sub_user_list;
    }

    public void setSub_user_list(List<BobbleSubUserList> sub_user_list) {
        this.sub_user_list = sub_user_list;
    }

    /**
     * Returns the same sub_user_list reference as getSub_user_list, so both names reach one list;
     * the only setter for it is setSub_user_list.
     */
    public List<BobbleSubUserList> getUserList() {
        return sub_user_list;
    }

}
