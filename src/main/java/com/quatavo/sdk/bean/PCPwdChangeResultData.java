/*
 * Pairs a status string with a PCPwdChangeResultPassport object; PCPwdChangeResultInfo carries it
 * as data. Both fields start null, and the setters store whatever they receive.
 */
package com.quatavo.sdk.bean;

public class PCPwdChangeResultData {
    private String status;
    private PCPwdChangeResultPassport passport;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public PCPwdChangeResultPassport getPassport() {
        return passport;
    }

    public void setPassport(PCPwdChangeResultPassport passport) {
        this.passport = passport;
    }
}
