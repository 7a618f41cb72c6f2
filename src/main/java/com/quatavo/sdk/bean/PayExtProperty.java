/*
 * Holds five string limit values for a pay type and writes them to a Parcel in a fixed order.
 * PayInitResultDataPayTyps nests it and writes it with writeParcelable.
 */
package com.quatavo.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PayExtProperty implements Parcelable {
    /**
     * No field has a default, so each stays null until set, unlike most of the beans beside it.
     */
    private String cfl;       //	累计限额
    private String csl;       //	单笔限额
    private String ctl;	      //	律回时长
    private String dayFeelimit; //日限额
    private String monthFeelimt; //月限额

    public String getCfl() {
        return cfl;
    }

    public void setCfl(String cfl) {
        this.cfl = cfl;
    }

    public String getCsl() {
        return csl;
    }

    public void setCsl(String csl) {
        this.csl = csl;
    }

    public String getCtl() {
        return ctl;
    }

    public void setCtl(String ctl) {
        this.ctl = ctl;
    }

    public String getDayFeelimit() {
        return dayFeelimit;
    }

    public void setDayFeelimit(String dayFeelimit) {
        this.dayFeelimit = dayFeelimit;
    }

    public String getMonthFeelimt() {
        return monthFeelimt;
    }

    public void setMonthFeelimt(String monthFeelimt) {
        this.monthFeelimt = monthFeelimt;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The creator bound to CREATOR must read the five strings back in exactly this order. A
        // null field is written as a null string rather than skipped, so later positions stay
        // aligned.
        dest.writeString(cfl);
        dest.writeString(csl);
        dest.writeString(ctl);
        dest.writeString(dayFeelimit);
        dest.writeString(monthFeelimt);
    }

    public static final Creator<PayExtProperty> CREATOR = new PayExtPropertyCreator();
}
