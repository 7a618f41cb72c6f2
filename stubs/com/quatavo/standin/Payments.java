/*
 * Part of the stand-in platform server (see PlatformServer): orders and payment from the wallet,
 * and recharge orders. Billing is not rebuilt: a recharge order's payment page and the Alipay
 * stand-in never pay, so a wallet grows only by a caller's own Wallet.credit().
 */
package com.quatavo.standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Registers its handlers as the server's POST endpoints, and each handler first resolves the
 * caller's session, answering error 2003 when there is none. placeOrder keeps an order under a
 * random pay token along with the account that owns it. payOrder later finds the order by that
 * token and refuses it when another account asks or when finishTime is already set. Otherwise it
 * subtracts an unused coupon whose limitFee the fee reaches, capped at the fee, checks the pay
 * password or the no-password limit, debits the balance and stamps the order paid. If no pay
 * password exists yet, a non-empty one sent to payOrder becomes the password. Orders and recharges
 * draw on the one serial, so each gets a distinct number after its O or R prefix, and recharges
 * are never put in the order map. The order and owner maps and the serial are touched only in
 * methods synchronized on this object, while wallet fields are read and changed under that
 * wallet's own lock.
 */
public class Payments {
    private final PlatformServer server;
    private final Accounts accounts;
    private final Map<String, JSONObject> orders = new HashMap<String, JSONObject>();
    private final Map<String, Accounts.Account> owners = new HashMap<String, Accounts.Account>();
    private int serial;

    Payments(PlatformServer server, Accounts accounts) {
        this.server = server;
        this.accounts = accounts;
        server.endpoint("/AndroidApi/Pay/PlaceOrder", this::placeOrder);
        server.endpoint("/AndroidApi/User/GetInfo", this::userInfo);
        server.endpoint("/AndroidApi/Pay/PayOrder", this::payOrder);
        server.endpoint("/AndroidApi/Pay/PlaceRechargeOrder", this::placeRechargeOrder);
        server.endpoint("/AndroidApi/Float/Pocket", this::pocket);
        server.endpoint("/AndroidApi/Pay/ResetPayPass", this::resetPayPassword);
        server.endpoint("/AndroidApi/Pay/GetNoPassPay", this::noPassword);
        server.endpoint("/AndroidApi/Pay/SetNoPassPay", this::setNoPassword);
    }

    /** The limits a player can choose for paying without the password. */
    private static final String[] NO_PASSWORD_LIMITS = {"10", "50", "100", "200", "500"};

    /**
     * Sets the pay password: the first time with the new one alone, later with the old one, or
     * with a code sent to the bound phone when the old one is forgotten.
     */
    private synchronized JSONObject resetPayPassword(Map<String, String> p) throws Exception {
        Accounts.Account a = accounts.session(p);
        if (a == null) {
            return Accounts.error(2003, "登录已失效");
        }
        String password = p.getOrDefault("newpassword", "");
        if (password.length() < 5 || password.length() > 12) {
            return Accounts.error(3008, "请输入5-12位交易密码");
        }
        synchronized (a.wallet) {
            if (p.containsKey("oldpassword")) {
                if (a.wallet.payPassword == null || !a.wallet.payPassword.equals(p.get("oldpassword"))) {
                    return Accounts.error(3006, "原交易密码错误");
                }
            } else if (!p.getOrDefault("phone", "").isEmpty()) {
                if (!p.get("phone").equals(a.phone) || !accounts.useCode(p.get("phone"), p.get("code"))) {
                    return Accounts.error(1003, "验证码错误");
                }
            } else if (a.wallet.payPassword != null) {
                return Accounts.error(3009, "已设置交易密码");
            }
            a.wallet.payPassword = password;
        }
        return Accounts.ok(new JSONObject().put("status", "1").put("passport", new JSONObject().put("token", a.token)));
    }

    private JSONObject noPassword(Map<String, String> p) throws Exception {
        Accounts.Account a = accounts.session(p);
        if (a == null) {
            return Accounts.error(2003, "登录已失效");
        }
        synchronized (a.wallet) {
            return Accounts.ok(a.wallet.myBalance(a).put("passportPayPasswordFee", a.wallet.noPasswordLimit.stripTrailingZeros().toPlainString())
                    .put("range_conf", new JSONArray(NO_PASSWORD_LIMITS)));
        }
    }

    /** Switches paying without the password on or off, with one of the limits; the pay password confirms it. */
    private JSONObject setNoPassword(Map<String, String> p) throws Exception {
        Accounts.Account a = accounts.session(p);
        if (a == null) {
            return Accounts.error(2003, "登录已失效");
        }
        synchronized (a.wallet) {
            if (a.wallet.payPassword == null || !a.wallet.payPassword.equals(p.get("paypassword"))) {
                return Accounts.error(3006, "支付密码错误");
            }
            if (!java.util.Arrays.asList(NO_PASSWORD_LIMITS).contains(p.get("paylimit"))) {
                return Accounts.error(3010, "免密额度不可用");
            }
            a.wallet.noPassword = "on".equals(p.get("switch"));
            a.wallet.noPasswordLimit = new BigDecimal(p.get("paylimit"));
        }
        return Accounts.ok(new JSONObject().put("status", "1"));
    }

    /** Adds a slide to the wallet's ad carousel. */
    public synchronized void addWalletAd(String img, String url, String title) throws Exception {
        walletAds.put(new JSONObject().put("img", img).put("url", url).put("title", title));
    }

    private final JSONArray walletAds = new JSONArray();

    /** The pages that the wallet and pay replies name, computed from the account; null for no such page or account. */
    String page(String path, String user) {
        Accounts.Account a = user == null ? null : accounts.find(user);
        if (a == null) {
            return null;
        }
        StringBuilder body = new StringBuilder();
        synchronized (a.wallet) {
            if (path.equals("/wallet/recharge")) {
                body.append(a.userName).append(" 的余额：").append(Wallet.money(a.wallet.balance)).append(" 元（模拟充值中心，不会扣款）");
            } else if (path.equals("/wallet/records")) {
                for (String record : a.wallet.records) {
                    body.append("<p>").append(record).append("</p>");
                }
                body.append(a.wallet.records.isEmpty() ? "暂无充值记录" : "");
            } else if (path.equals("/coupons/rule")) {
                for (JSONObject c : a.wallet.coupons) {
                    body.append("<p>").append(c.optString("couponName")).append("：满 ").append(c.optString("limitFee"))
                            .append(" 元减 ").append(c.optString("fee")).append(" 元，").append(c.optString("effectDateStart"))
                            .append(" 至 ").append(c.optString("effectDateEnd")).append("</p>");
                }
                body.append(a.wallet.coupons.isEmpty() ? "暂无红包" : "");
            } else {
                return null;
            }
        }
        return "<html><body>" + body + "</body></html>";
    }

    /** The wallet page: balance, every coupon the account was given, its record and recharge pages, the ads. */
    private synchronized JSONObject pocket(Map<String, String> p) throws Exception {
        Accounts.Account a = accounts.session(p);
        if (a == null) {
            return Accounts.error(2003, "登录已失效");
        }
        JSONArray coupons = new JSONArray();
        synchronized (a.wallet) {
            for (JSONObject c : a.wallet.coupons) {
                coupons.put(c);
            }
        }
        return Accounts.ok(new JSONObject().put("my_balance", a.wallet.myBalance(a)).put("coupons", coupons)
                .put("loop_ad", walletAds)
                .put("charge_records_url", server.baseUrl() + "/wallet/records?user=" + a.userName)
                .put("charge_url", server.baseUrl() + "/wallet/recharge?user=" + a.userName));
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** The pay types a recharge can use, each with its icon served here. */
    private JSONArray payTypes() throws Exception {
        return new JSONArray()
                .put(new JSONObject().put("code", "alipaysafe").put("name", "支付宝").put("fmin", "1").put("fmax", "5000")
                        .put("payScale", "1").put("icon", server.serveFile("alipay.png", Base64.getDecoder().decode(
                                "iVBORw0KGgoAAAANSUhEUgAAABAAAAAQCAYAAAAf8/9hAAAAGUlEQVR42mNgmPb/P0V41IBRA0YNGC4GAAA/hZQfs1wUwgAAAABJRU5ErkJggg=="))))
                .put(new JSONObject().put("code", "bankwap").put("name", "网银支付").put("fmin", "1").put("fmax", "5000")
                        .put("payScale", "1").put("icon", server.serveFile("bank.png", Base64.getDecoder().decode(
                                "iVBORw0KGgoAAAANSUhEUgAAABAAAAAQCAYAAAAf8/9hAAAAGUlEQVR42mM4oaHxnxLMMGrAqAGjBgwXAwCpMhcfTAD1DwAAAABJRU5ErkJggg=="))));
    }

    private synchronized JSONObject placeOrder(Map<String, String> p) throws Exception {
        Accounts.Account a = accounts.session(p);
        if (a == null) {
            return Accounts.error(2003, "登录已失效");
        }
        BigDecimal fee;
        try {
            fee = new BigDecimal(p.get("fee"));
        } catch (NumberFormatException e) {
            fee = BigDecimal.ZERO;
        }
        if (fee.signum() <= 0) {
            return Accounts.error(3001, "订单金额错误");
        }
        String orderId = "O" + (100000 + ++serial);
        String payToken = UUID.randomUUID().toString();
        orders.put(payToken, new JSONObject().put("orderId", orderId).put("fee", Wallet.money(fee))
                .put("subject", p.get("subject")).put("gameName", p.get("game")).put("orderTime", now()));
        owners.put(payToken, a);
        return Accounts.ok(new JSONObject().put("orderId", orderId).put("token", payToken)
                .put("coupons_rule", server.baseUrl() + "/coupons/rule?user=" + a.userName).put("coupons", a.wallet.usable())
                .put("rechargeGamePayTypes", payTypes()));
    }

    private JSONObject userInfo(Map<String, String> p) throws Exception {
        Accounts.Account a = accounts.session(p);
        if (a == null) {
            return Accounts.error(2003, "登录已失效");
        }
        return Accounts.ok(accounts.userInfo(a).put("my_balance", a.wallet.myBalance(a)));
    }

    private synchronized JSONObject payOrder(Map<String, String> p) throws Exception {
        Accounts.Account a = accounts.session(p);
        if (a == null) {
            return Accounts.error(2003, "登录已失效");
        }
        JSONObject order = orders.get(p.get("paytoken"));
        if (order == null || owners.get(p.get("paytoken")) != a || order.has("finishTime")) {
            return Accounts.error(3002, "订单不存在或已支付");
        }
        Wallet wallet = a.wallet;
        synchronized (wallet) {
            BigDecimal fee = new BigDecimal(order.getString("fee"));
            BigDecimal discount = BigDecimal.ZERO;
            JSONObject coupon = null;
            String couponId = p.getOrDefault("couponId", "");
            if (!couponId.isEmpty()) {
                coupon = wallet.coupon(couponId);
                if (coupon == null || fee.compareTo(new BigDecimal(coupon.getString("limitFee"))) < 0) {
                    return Accounts.error(3003, "红包不可用");
                }
                discount = new BigDecimal(coupon.getString("fee")).min(fee);
            }
            BigDecimal amount = fee.subtract(discount);
            String password = p.getOrDefault("payPassword", "");
            if (wallet.payPassword == null) {
                if (password.isEmpty()) {
                    return Accounts.error(3004, "请先设置支付密码");
                }
                wallet.payPassword = password;
            } else if (password.isEmpty()) {
                if (!wallet.noPassword || amount.compareTo(wallet.noPasswordLimit) > 0) {
                    return Accounts.error(3005, "请输入支付密码");
                }
            } else if (!wallet.payPassword.equals(password)) {
                return Accounts.error(3006, "支付密码错误");
            }
            if (wallet.balance.compareTo(amount) < 0) {
                return Accounts.error(3007, "余额不足");
            }
            wallet.balance = wallet.balance.subtract(amount);
            if (coupon != null) {
                coupon.put("use_type", "0");
                coupon.getJSONArray("useOrders").put(new JSONObject().put("orderId", order.getString("orderId"))
                        .put("orderTime", order.getString("orderTime")).put("useFee", Wallet.money(discount)));
            }
            order.put("finishTime", now()).put("payResult", "0").put("payType", "balance")
                    .put("useBalanceFee", Wallet.money(amount)).put("useCouponFee", Wallet.money(discount))
                    .put("useCouponId", couponId);
            return Accounts.ok(new JSONObject().put("token", p.get("paytoken")).put("order", order));
        }
    }

    private synchronized JSONObject placeRechargeOrder(Map<String, String> p) throws Exception {
        Accounts.Account a = accounts.session(p);
        if (a == null) {
            return Accounts.error(2003, "登录已失效");
        }
        String orderId = "R" + (100000 + ++serial);
        String fee = p.get("fee");
        String payType = p.get("payType");
        String payData = "alipaysafe".equals(payType)
                ? "partner=\"stand-in\"&out_trade_no=\"" + orderId + "\"&subject=\"充值\"&total_fee=\"" + fee + "\""
                : server.serveFile("pay-" + orderId + ".html",
                ("<html><body>订单 " + orderId + "：充值 " + fee + " 元（模拟网银，不会扣款）</body></html>").getBytes("UTF-8"));
        return Accounts.ok(new JSONObject().put("payType", payType).put("payData", payData));
    }
}
