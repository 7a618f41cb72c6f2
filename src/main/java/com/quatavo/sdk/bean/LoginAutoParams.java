/*
 * Carries six strings, input_account, token, username, subname, guid and plat_id, and implements
 * Serializable so instances can be written with Java object serialization.
 */
package com.quatavo.sdk.bean;

import java.io.Serializable;

public class LoginAutoParams implements Serializable {

    /**
     * The setters store values with no validation, so any field may be null.
     */
    private String input_account;
    private String token;
    private String username;
    private String subname;
    private String guid;
    private String plat_id;


    public String getInput_account() {
        return input_account;
    }

    public void setInput_account(String input_account) {
        this.input_account = input_account;
    }

    public String getPlat_id() {
        return plat_id;
    }

    public void setPlat_id(String plat_id) {
        this.plat_id = plat_id;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    /**
     * Static, needs no instance and always returns 1L.
     */
    public static long getSerialversionuid() {
        return 1L;
    }

    public String getSubname() {
        return subname;
    }

    public void setSubname(String subname) {
        this.subname = subname;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    @Override
    public String toString() {
        // With token "t" and every other field null, this yields LoginAutoParams [token=t,
        // username=null, subname=null, guid=null, plat_id=null, input_account=null]; input_account
        // is declared first but printed last.
        return "LoginAutoParams [token=" + token + ", username=" + username + ", subname=" + subname + ", guid=" + guid
                + ", plat_id=" + plat_id + ", input_account=" + input_account + "]";
    }
}
