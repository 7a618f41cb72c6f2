/*
 * Holds update details as six strings: an md5 value, a force flag, a message, a url, and a version
 * code and name. CheckDataBean exposes it through getUpdateinfo.
 */
package com.quatavo.sdk.bean;

public class CheckDataUpdateInfoBean {

    private String file_md5;
    private String is_force;
    private String message;
    private String url;
    /**
     * Kept as a String, so comparing versions by number needs parsing first; plain text comparison
     * puts "10" before "9".
     */
    private String versionCode;
    private String versionName;

    public String getFile_md5() {
        return file_md5;
    }

    public void setFile_md5(String file_md5) {
        this.file_md5 = file_md5;
    }

    public String getIs_force() {
        return is_force;
    }

    public void setIs_force(String is_force) {
        this.is_force = is_force;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
