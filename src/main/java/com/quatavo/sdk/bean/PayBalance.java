/*
 * Holds the wallet reply's five text fields with plain getters and setters, and flattens them into
 * a Parcel so the object can pass between Android components; CREATOR is the reading side.
 */
package com.quatavo.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The account's wallet: balance, pay-password state and the no-password limit, all as text.
 */
public class PayBalance implements Parcelable {

    /**
     * Android looks up this static CREATOR field by name to rebuild the object, and
     * PayBalanceCreator has to read the five strings in the same order that writeToParcel writes
     * them.
     */
    public static final Parcelable.Creator<PayBalance> CREATOR = new PayBalanceCreator();

    private String existPayPassword;
    private String passportAccountBalance;
    private String passportId;
    private String passportPayPasswordFee;
    private String passportPayPasswordStatus;

    public String getExistPayPassword() {
        return existPayPassword;
    }

    public void setExistPayPassword(String existPayPassword) {
        this.existPayPassword = existPayPassword;
    }

    public String getPassportAccountBalance() {
        return passportAccountBalance;
    }

    public void setPassportAccountBalance(String passportAccountBalance) {
        this.passportAccountBalance = passportAccountBalance;
    }

    public String getPassportId() {
        return passportId;
    }

    public void setPassportId(String passportId) {
        this.passportId = passportId;
    }

    public String getPassportPayPasswordFee() {
        return passportPayPasswordFee;
    }

    public void setPassportPayPasswordFee(String passportPayPasswordFee) {
        this.passportPayPasswordFee = passportPayPasswordFee;
    }

    public String getPassportPayPasswordStatus() {
        return passportPayPasswordStatus;
    }

    public void setPassportPayPasswordStatus(String passportPayPasswordStatus) {
        this.passportPayPasswordStatus = passportPayPasswordStatus;
    }

    @Override
    public int describeContents() {
        // No file descriptors or other special contents are written, so the flags are 0.
        return 0;
    }

    /**
     * Writes in the order that PayBalanceCreator reads.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is the wire format. Reordering or adding a field here without the same change
        // in PayBalanceCreator shifts every later value into the wrong field.
        dest.writeString(existPayPassword);
        dest.writeString(passportAccountBalance);
        dest.writeString(passportId);
        dest.writeString(passportPayPasswordFee);
        dest.writeString(passportPayPasswordStatus);
    }
}
