/*
 * Carries four strings for one sub user entry: refer_name, refer_type, sub_guid and sub_user_name.
 * Here the fields start null, unlike PCUserSub, which holds the same four names but starts them as
 * empty strings and can be written to a Parcel.
 */
package com.quatavo.sdk.bean;

public class BobbleSubUserList {

    private String refer_name;
    private String refer_type;
    private String sub_guid;
    private String sub_user_name;

    public String getRefer_name() {
        return refer_name;
    }

    public void setRefer_name(String refer_name) {
        this.refer_name = refer_name;
    }

    public String getRefer_type() {
        return refer_type;
    }

    public void setRefer_type(String refer_type) {
        this.refer_type = refer_type;
    }

    public String getSub_guid() {
        return sub_guid;
    }

    public void setSub_guid(String sub_guid) {
        this.sub_guid = sub_guid;
    }

    public String getSub_user_name() {
        return sub_user_name;
    }

    public void setSub_user_name(String sub_user_name) {
        this.sub_user_name = sub_user_name;
    }
}
