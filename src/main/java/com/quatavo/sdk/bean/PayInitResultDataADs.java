/*
 * Holds fourteen string fields for one ad entry, the element type of the loopAd list in
 * PCWalletResultData, and writes them to a Parcel in declaration order. There are no nested
 * objects, so the parcel is just fourteen strings. Reading back goes through the object bound to
 * CREATOR, which must consume the same fourteen strings in the same order.
 */
package com.quatavo.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PayInitResultDataADs implements Parcelable {
    /**
     * No field has a default, so each is null until set. writeString accepts null and still fills
     * the slot, so positions stay aligned.
     */
    private String id;
    private String appid;
    private String platformId;
    private String url;
    private String status;
    private String flg;
    private String createTime;
    private String imgurl;
    private String ipadimgurl;
    private String stime;
    private String etime;
    private String tag;
    private String img;
    private String title;


    /**
     * Returns 0 because no field holds a file descriptor; the same holds for the other Parcelable
     * beans here.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * This order is the wire format. Inserting a field mid-list shifts every later string for the
     * reader, so an added field needs the same position in both the writer and the reader.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.appid);
        dest.writeString(this.platformId);
        dest.writeString(this.url);
        dest.writeString(this.status);
        dest.writeString(this.flg);
        dest.writeString(this.createTime);
        dest.writeString(this.imgurl);
        dest.writeString(this.ipadimgurl);
        dest.writeString(this.stime);
        dest.writeString(this.etime);
        dest.writeString(this.tag);
        dest.writeString(this.img);
        dest.writeString(this.title);
    }

    /**
     * The no-argument constructor leaves all fourteen fields null for the setters to fill.
     */
    public PayInitResultDataADs() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    /**
     * The accessors use platform_id and create_time names over the camel-case fields, so
     * name-based mapping by getter and by field see different keys.
     */
    public String getPlatform_id() {
        return platformId;
    }

    public void setPlatform_id(String platform_id) {
        this.platformId = platform_id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getFlg() {
        return flg;
    }

    public void setFlg(String flg) {
        this.flg = flg;
    }

    public String getCreate_time() {
        return createTime;
    }

    public void setCreate_time(String create_time) {
        this.createTime = create_time;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getIpadimgurl() {
        return ipadimgurl;
    }

    public void setIpadimgurl(String ipadimgurl) {
        this.ipadimgurl = ipadimgurl;
    }

    public String getStime() {
        return stime;
    }

    public void setStime(String stime) {
        this.stime = stime;
    }

    public String getEtime() {
        return etime;
    }

    public void setEtime(String etime) {
        this.etime = etime;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }




    public static final Creator<PayInitResultDataADs> CREATOR = new PayInitResultDataADsCreator();
}
