/*
 * Holds the four sub user strings that BobbleSubUserList also has, and implements Parcelable so
 * instances can pass between Android components. writeToParcel writes the fields in a fixed order,
 * and CREATOR rebuilds an instance from a Parcel.
 */
package com.quatavo.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PCUserSub implements Parcelable {

    private String refer_name = "";
    private String refer_type = "";
    private String sub_guid = "";
    private String sub_user_name = "";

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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order, refer_name, refer_type, sub_guid, sub_user_name, must match the order
        // PCUserSubCreator reads in, or values land in the wrong fields.
        dest.writeString(refer_name);
        dest.writeString(refer_type);
        dest.writeString(sub_guid);
        dest.writeString(sub_user_name);
    }

    public static final Parcelable.Creator<PCUserSub> CREATOR = new PCUserSubCreator();
}
