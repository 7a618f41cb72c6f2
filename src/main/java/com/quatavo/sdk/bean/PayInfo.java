/*
 * Holds one payment request: game and subject strings, a float fee, a deal sequence, role and
 * server lists, a user id, a notify address and a package id. Every String starts as "" and fee
 * starts as 0.0f, so a new instance has no nulls until a setter passes one. writeToParcel flattens
 * the nine values in a fixed order.
 */
package com.quatavo.sdk.bean;

import android.os.Parcelable;

public class PayInfo  implements Parcelable {
    private String game = ""; //游戏名
    private String subject = ""; //主题
    /**
     * As a binary float, a price such as 0.1f is stored only approximately. It is written with
     * writeFloat and is the only non-string value in the parcel.
     */
    private float fee = 0.0f; // 价格
    private String dealSeq = "";
    private String gameUserServer = "";// 角色名，多个角色用“|”
    private String gamesvr = "";// 区服，多个区服用“|”
    private String uid = "";//用户id
    private String notifyUrl = "";//回调地址
    private String pkgid = "";//第三方互娱包名

    public String getGame() {
        return game;
    }

    public void setGame(String game) {
        this.game = game;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public float getFee() {
        return fee;
    }

    public void setFee(float fee) {
        this.fee = fee;
    }

    public String getDealSeq() {
        return dealSeq;
    }

    public void setDealSeq(String dealSeq) {
        this.dealSeq = dealSeq;
    }

    public String getGamesvr() {
        return gamesvr;
    }

    public void setGamesvr(String gamesvr) {
        this.gamesvr = gamesvr;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public String getPkgid() {
        return pkgid;
    }

    public void setPkgid(String pkgid) {
        this.pkgid = pkgid;
    }

    public String getGameUserServer() {
        return gameUserServer;
    }

    public void setGameUserServer(String gameUserServer) {
        this.gameUserServer = gameUserServer;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        // Write order differs from accessor order: gameUserServer comes right after dealSeq and
        // before gamesvr. The reader behind CREATOR must use this exact sequence of eight strings
        // with the float in third place.
        dest.writeString(game);
        dest.writeString(subject);
        dest.writeFloat(fee);
        dest.writeString(dealSeq);
        dest.writeString(gameUserServer);
        dest.writeString(gamesvr);
        dest.writeString(uid);
        dest.writeString(notifyUrl);
        dest.writeString(pkgid);
    }



    public static final Creator<PayInfo> CREATOR = new PayInfoCreator();
}
