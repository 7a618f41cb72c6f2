/*
 * Carries four strings for a third-party entry: name, service_qq, login_url and only_third.
 * SdkConfig keeps one instance in its static thirdPartyInfo field, which starts as null.
 */
package com.quatavo.sdk.bean;

public class CheckDataThirdParty {

    private String name;
    private String service_qq;
    private String login_url;
    /**
     * A String rather than a boolean, so callers read it by comparing text.
     */
    private String only_third;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getService_qq() {
        return service_qq;
    }

    public void setService_qq(String service_qq) {
        this.service_qq = service_qq;
    }

    public String getLogin_url() {
        return login_url;
    }

    public void setLogin_url(String login_url) {
        this.login_url = login_url;
    }

    public String getOnly_third() {
        return only_third;
    }

    public void setOnly_third(String only_third) {
        this.only_third = only_third;
    }
}
