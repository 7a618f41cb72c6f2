/*
 * Holds five strings named for a pay password and for account balance, fee and status, plus a list
 * of strings in rangeConf. Balance and fee are text, so arithmetic on them needs parsing first.
 * The list is stored and returned by reference with no copy, so a change made through either side
 * shows in both.
 */
package com.quatavo.sdk.bean;

import java.util.List;

public class PCPwdNoResultData {
    private String existPayPassword;
    private String passportAccountBalance;
    private String passportId;
    private String passportPayPasswordFee;
    private String passportPayPasswordStatus;
    private List<String> rangeConf;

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

    /**
     * The accessors say range_conf with an underscore while the field is rangeConf; both refer to
     * the same list.
     */
    public List<String> getRange_conf() {
        return rangeConf;
    }

    public void setRange_conf(List<String> rangeConf) {
        this.rangeConf = rangeConf;
    }
}
