/*
 * Part of the stand-in platform server (see PlatformServer): one account's wallet. The balance
 * starts at 0 and only a caller's own credit() adds money; the coupons are those it was given.
 */
package com.quatavo.standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class Wallet {
    BigDecimal balance = BigDecimal.ZERO;
    /** The pay password, or null until one is set. */
    public String payPassword;
    boolean noPassword;
    BigDecimal noPasswordLimit = BigDecimal.ZERO;
    final List<JSONObject> coupons = new ArrayList<JSONObject>();
    /** Each credit, as its records page lists it. */
    final List<String> records = new ArrayList<String>();

    public synchronized void credit(String amount) {
        balance = balance.add(new BigDecimal(amount));
        records.add(Payments.now() + " 充值 " + money(new BigDecimal(amount)) + " 元");
    }

    public synchronized BigDecimal balance() {
        return balance;
    }

    /** Gives the account a usable coupon worth fee, for orders of at least limitFee. */
    public synchronized void giveCoupon(String couponId, String name, String fee, String limitFee) throws Exception {
        coupons.add(new JSONObject().put("couponId", couponId).put("couponName", name).put("fee", fee)
                .put("initFee", fee).put("limitFee", limitFee).put("chids", "0").put("platforms", "0")
                .put("range_type", "1").put("use_type", "1").put("effectDateStart", "2026-01-01")
                .put("effectDateEnd", "2027-12-31").put("games", new JSONArray().put("全部游戏"))
                .put("useOrders", new JSONArray()));
    }

    /** The coupons not used yet. */
    synchronized JSONArray usable() {
        JSONArray list = new JSONArray();
        for (JSONObject c : coupons) {
            if ("1".equals(c.optString("use_type"))) {
                list.put(c);
            }
        }
        return list;
    }

    synchronized JSONObject coupon(String couponId) {
        for (JSONObject c : coupons) {
            if (c.optString("couponId").equals(couponId) && "1".equals(c.optString("use_type"))) {
                return c;
            }
        }
        return null;
    }

    synchronized JSONObject myBalance(Accounts.Account a) throws Exception {
        return new JSONObject().put("existPayPassword", payPassword == null ? "0" : "1")
                .put("passportAccountBalance", money(balance)).put("passportId", a.passportId)
                .put("passportPayPasswordFee", money(noPasswordLimit)).put("passportPayPasswordStatus", noPassword ? "1" : "0");
    }

    static String money(BigDecimal amount) {
        return amount.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
