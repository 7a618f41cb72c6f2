/*
 * Holds one pay type: six strings for code, max, min, name, scale and icon, plus a nested
 * PayExtProperty. writeToParcel writes the six strings and then the nested object with
 * writeParcelable. That call stores the object's class name ahead of its fields, so the nested
 * class has to be loadable when the parcel is read.
 */
package com.quatavo.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PayInitResultDataPayTyps implements Parcelable {
    private String code = "";
    private String fmax = "";
    private String fmin = "";
    private String name = "";
    private String payScale = "";
    private String icon = "";

    /**
     * No default, so this is null until set; writeParcelable writes a null marker for it instead
     * of failing.
     */
    private PayExtProperty extProperties;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public PayExtProperty getExtProperties() {
        return extProperties;
    }

    public void setExtProperties(PayExtProperty extProperties) {
        this.extProperties = extProperties;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getFmax() {
        return fmax;
    }

    public void setFmax(String fmax) {
        this.fmax = fmax;
    }

    public String getFmin() {
        return fmin;
    }

    public void setFmin(String fmin) {
        this.fmin = fmin;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPayScale() {
        return payScale;
    }

    public void setPayScale(String payScale) {
        this.payScale = payScale;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The creator bound to CREATOR must read these six strings in this order before reading
        // the nested object.
        dest.writeString(code);
        dest.writeString(fmax);
        dest.writeString(fmin);
        dest.writeString(name);
        dest.writeString(payScale);
        dest.writeString(icon);
        dest.writeParcelable(extProperties, flags);
    }
    public static final Creator<PayInitResultDataPayTyps> CREATOR = new PayInitResultDataPayTypsCreator();

}
