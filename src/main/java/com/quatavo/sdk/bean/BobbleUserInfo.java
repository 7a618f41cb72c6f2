/*
 * Holds nine strings named for avatar, level, experience and point values, each with a getter and
 * setter. Values that look numeric, such as user_exp and level_max_exp, are kept as text, so any
 * arithmetic on them needs parsing first. Two fields are reached through accessor names that
 * differ from the field names.
 */
package com.quatavo.sdk.bean;

public class BobbleUserInfo {

    private String avatar;
    private String level_max_exp;
    private String point_balance;
    private String user_exp;
    private String user_level;
    private String show_point;
    private String point_pic;
    /**
     * Read and written through getShow_level and setShow_level; no accessor carries the 1 suffix.
     */
    private String show_level1;
    /**
     * Read and written through getLevel_pic and setLevel_pic, which use no suffix.
     */
    private String level_pic1;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getLevel_max_exp() {
        return level_max_exp;
    }

    public void setLevel_max_exp(String level_max_exp) {
        this.level_max_exp = level_max_exp;
    }

    public String getPoint_balance() {
        return point_balance;
    }

    public void setPoint_balance(String point_balance) {
        this.point_balance = point_balance;
    }

    public String getUser_exp() {
        return user_exp;
    }

    public void setUser_exp(String user_exp) {
        this.user_exp = user_exp;
    }

    public String getUser_level() {
        return user_level;
    }

    public void setUser_level(String user_level) {
        this.user_level = user_level;
    }

    public String getShow_point() {
        return show_point;
    }

    public void setShow_point(String show_point) {
        this.show_point = show_point;
    }

    public String getPoint_pic() {
        return point_pic;
    }

    public void setPoint_pic(String point_pic) {
        this.point_pic = point_pic;
    }

    public String getShow_level() {
        return show_level1;
    }

    public void setShow_level(String show_level) {
        this.show_level1 = show_level;
    }

    public String getLevel_pic() {
        return level_pic1;
    }

    public void setLevel_pic(String level_pic) {
        this.level_pic1 = level_pic;
    }
}
