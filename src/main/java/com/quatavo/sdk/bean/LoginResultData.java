/*
 * Groups a login payload: a BobbleAdInfo, a list of FloatBubbleModule, a LoginUserInfo under the
 * passport name, and a MessageBean. The ad and float_conf types match those in BobbleResultData,
 * so code that handles one can read these parts of the other the same way.
 */
package com.quatavo.sdk.bean;

import java.util.List;

public class LoginResultData {

    private BobbleAdInfo ad;
    private List<FloatBubbleModule> float_conf;
    private LoginUserInfo passport;
    private MessageBean message;

    public BobbleAdInfo getAd() {
        return ad;
    }

    public void setAd(BobbleAdInfo ad) {
        this.ad = ad;
    }

    public List<FloatBubbleModule> getFloat_conf() {
        return float_conf;
    }

    public void setFloat_conf(List<FloatBubbleModule> float_conf) {
        this.float_conf = float_conf;
    }

    public LoginUserInfo getPassport() {
        return passport;
    }

    public void setPassport(LoginUserInfo passport) {
        this.passport = passport;
    }

    public MessageBean getMessage() {
        return message;
    }

    public void setMessage(MessageBean message) {
        this.message = message;
    }
}
