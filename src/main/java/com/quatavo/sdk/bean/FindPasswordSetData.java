/*
 * Pairs a status string with a FindPasswordPassport object; FindPasswordSetResultInfo carries it
 * as its data field, and both start null.
 */
package com.quatavo.sdk.bean;

public class FindPasswordSetData {

    private String status;
    private FindPasswordPassport passport;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public FindPasswordPassport getPassport() {
        return passport;
    }

    public void setPassport(FindPasswordPassport passport) {
        this.passport = passport;
    }
}
