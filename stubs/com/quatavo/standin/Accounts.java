/*
 * Part of the stand-in platform server (see PlatformServer): the accounts it registered, with
 * their passwords, session tokens, sub-accounts and bound phones, and the verification codes it
 * "sent" (kept per phone for the caller's own code to read, and printed).
 */
package com.quatavo.standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public class Accounts {
    private final List<Account> accounts = new ArrayList<Account>();
    private final Map<String, String> codes = new HashMap<String, String>();
    private final Map<String, Account> thirdTokens = new HashMap<String, Account>();
    private final Random random = new Random();
    private final PlatformServer server;
    private int serial;
    /** What a successful login also carries: the float config, its ad and the message page. */
    JSONArray floatConf = new JSONArray();
    JSONObject ad;
    String messageUrl;

    /** One registered account. Its sub-accounts are who plays; the first is made with it. */
    public static class Account {
        public String userName, password, phone = "", thirdUserName = "";
        String passportId, userGuid, tokenKey, token = "";
        final List<String[]> subs = new ArrayList<String[]>(); // {sub_guid, sub_user_name}
        String[] current;
        public final Wallet wallet = new Wallet();
        // What the float info tells of it; a picture is the address it is served at, or "".
        String level = "1", exp = "20", levelMaxExp = "100", points = "0", pointPic = "", levelPic = "";

        /** The names of its sub-accounts. */
        public synchronized List<String> subAccounts() {
            List<String> names = new ArrayList<String>();
            for (String[] sub : subs) {
                names.add(sub[1]);
            }
            return names;
        }
    }

    Accounts(PlatformServer server) {
        this.server = server;
        server.endpoint("/AndroidApi/User/Login", this::login);
        server.endpoint("/AndroidApi/User/Register", this::register);
        server.endpoint("/AndroidApi/User/SendVerificode", this::sendCode);
        server.endpoint("/AndroidApi/User/CheckBoundPhone", this::checkCode);
        server.endpoint("/AndroidApi/User/Resetpassword", this::resetPassword);
        server.endpoint("/AndroidApi/User/Logout", this::logout);
        server.endpoint("/AndroidApi/Float/GetConf", this::floatConfig);
        server.endpoint("/AndroidApi/User/GetSubInfo", this::subInfo);
        server.endpoint("/AndroidApi/User/RegisterSub", this::registerSub);
        server.endpoint("/AndroidApi/User/BindPhone", this::bindPhone);
    }

    /** Whether code is the one sent to phone; a matching code is used up. */
    synchronized boolean useCode(String phone, String code) {
        if (code == null || !code.equals(codes.get(phone))) {
            return false;
        }
        codes.remove(phone);
        return true;
    }

    /** Binds a phone, proven by a code sent to it; a phone already bound needs its own code too. */
    private synchronized JSONObject bindPhone(Map<String, String> p) throws Exception {
        Account a = session(p);
        if (a == null) {
            return error(2003, "登录已失效");
        }
        String phone = p.getOrDefault("phone", "");
        Account owner = find(phone);
        if (owner != null && owner != a) {
            return error(1005, "该手机号已绑定其他账号");
        }
        if (!a.phone.isEmpty() && !(a.phone.equals(p.get("oldphone")) && p.getOrDefault("oldcode", "").equals(codes.get(a.phone)))) {
            return error(1006, "原手机验证失败");
        }
        if (!useCode(phone, p.get("code"))) {
            return error(1003, "验证码错误");
        }
        codes.remove(a.phone);
        a.phone = phone;
        return ok(new JSONObject().put("status", "1")).put("errmsg", "success");
    }

    private synchronized JSONObject subInfo(Map<String, String> p) throws Exception {
        Account a = session(p);
        return a == null ? error(2003, "登录已失效") : ok(new JSONObject().put("sub_user_list", userInfo(a).getJSONArray("sub_user_list")));
    }

    /** Adds a sub-account with a new name; at most ten per account. */
    private synchronized JSONObject registerSub(Map<String, String> p) throws Exception {
        Account a = session(p);
        if (a == null) {
            return error(2003, "登录已失效");
        }
        String name = p.getOrDefault("sub_user_name", "").trim();
        if (name.isEmpty()) {
            return error(1008, "小号名称不能为空");
        }
        for (String[] sub : a.subs) {
            if (sub[1].equals(name)) {
                return error(1009, "小号名称已存在");
            }
        }
        if (a.subs.size() >= 10) {
            return error(1010, "最多可以创建10个小号");
        }
        return ok(new JSONObject().put("sub_guid", addSub(a, name)[0]));
    }

    /** Adds a module to the float ball's personal center: a page at url, marked unread or not, its picture served here (null for none). */
    public synchronized void addModule(String module, String name, String url, boolean unread, byte[] pic) throws Exception {
        floatConf.put(new JSONObject().put("module", module).put("name", name).put("url", url)
                .put("unread", unread ? "1" : "0").put("pic", pic == null ? "" : server.serveFile("module-" + module + ".png", pic)));
    }

    /** Sets what the float info tells of an account; its point and level pictures are served here (null for none). */
    public synchronized void setFloatInfo(Account a, String level, String exp, String levelMaxExp, String points,
            byte[] pointPic, byte[] levelPic) {
        a.level = level;
        a.exp = exp;
        a.levelMaxExp = levelMaxExp;
        a.points = points;
        a.pointPic = pointPic == null ? "" : server.serveFile("point-" + a.passportId + ".png", pointPic);
        a.levelPic = levelPic == null ? "" : server.serveFile("level-" + a.passportId + ".png", levelPic);
    }

    private synchronized JSONObject floatConfig(Map<String, String> p) throws Exception {
        Account a = session(p);
        if (a == null) {
            return error(2003, "登录已失效");
        }
        JSONObject userInfo = new JSONObject().put("avatar", "").put("user_level", a.level).put("user_exp", a.exp)
                .put("level_max_exp", a.levelMaxExp).put("point_balance", a.points).put("show_point", "1")
                .put("point_pic", a.pointPic).put("show_level", "1").put("level_pic", a.levelPic);
        return ok(new JSONObject().put("float_conf_timestamp", String.valueOf(System.currentTimeMillis() / 1000))
                .put("float_conf", floatConf).putOpt("ad", ad).put("user_info", userInfo)
                .put("sub_user_list", userInfo(a).getJSONArray("sub_user_list")));
    }

    public synchronized Account register(String userName, String password, String phone) {
        Account account = new Account();
        account.userName = userName;
        account.password = password;
        account.phone = phone == null ? "" : phone;
        account.passportId = String.valueOf(10000 + ++serial);
        account.userGuid = UUID.randomUUID().toString();
        account.tokenKey = UUID.randomUUID().toString();
        account.current = addSub(account, userName);
        accounts.add(account);
        return account;
    }

    String[] addSub(Account account, String name) {
        String[] sub = {UUID.randomUUID().toString(), name};
        account.subs.add(sub);
        return sub;
    }

    public synchronized Account find(String name) {
        for (Account a : accounts) {
            if (a.userName.equals(name) || (!a.phone.isEmpty() && a.phone.equals(name))) {
                return a;
            }
        }
        return null;
    }

    /** The account whose session the request's token is, or null. */
    synchronized Account session(Map<String, String> params) {
        String token = params.get("token");
        for (Account a : accounts) {
            if (!a.token.isEmpty() && a.token.equals(token)) {
                return a;
            }
        }
        return null;
    }

    /** The code last "sent" to this phone. */
    public synchronized String lastCode(String phone) {
        return codes.get(phone);
    }

    /** A token that the third-party login page hands to the SDK for this account. */
    public synchronized String thirdPartyToken(Account account) {
        String token = UUID.randomUUID().toString();
        thirdTokens.put(token, account);
        return token;
    }

    /** The personal center's ad: its picture, served here, and the page it opens. */
    public synchronized void setAd(byte[] pic, String url) throws Exception {
        ad = new JSONObject().put("img", server.serveFile("ad.png", pic)).put("url", url);
    }

    public void setMessageUrl(String url) {
        messageUrl = url;
    }

    static JSONObject ok(JSONObject data) throws Exception {
        return new JSONObject().put("errno", "0").put("errmsg", "").put("time", String.valueOf(System.currentTimeMillis() / 1000))
                .put("data", data);
    }

    static JSONObject error(int errno, String errmsg) throws Exception {
        return new JSONObject().put("errno", String.valueOf(errno)).put("errmsg", errmsg)
                .put("time", String.valueOf(System.currentTimeMillis() / 1000));
    }

    /** What User/GetInfo tells of an account, besides its wallet. */
    synchronized JSONObject userInfo(Account a) throws Exception {
        JSONArray subs = new JSONArray();
        for (String[] sub : a.subs) {
            subs.put(new JSONObject().put("sub_guid", sub[0]).put("sub_user_name", sub[1]).put("refer_name", a.userName)
                    .put("refer_type", "1"));
        }
        return new JSONObject().put("user_name", a.userName).put("user_tel", a.phone).put("user_guid", a.userGuid)
                .put("token", a.token).put("avatar", "").put("point_balance", a.points).put("user_level", a.level)
                .put("sub_user_list", subs);
    }

    private JSONObject passport(Account a) throws Exception {
        String now = String.valueOf(System.currentTimeMillis() / 1000);
        return new JSONObject().put("guid", a.current[0]).put("user_guid", a.userGuid).put("user_name", a.userName)
                .put("third_user_name", a.thirdUserName).put("token", a.token).put("token_key", a.tokenKey)
                .put("passport_id", a.passportId).put("last_login", now).put("this_login", now)
                .put("sub_user_name", a.current[1]).put("tel_binded_status", a.phone.isEmpty() ? "0" : "1")
                .put("user_tel", a.phone);
    }

    /** A new session: a fresh token, and the login reply's data. */
    private JSONObject signIn(Account a, boolean passportInside) throws Exception {
        a.token = UUID.randomUUID().toString();
        JSONObject data = passportInside ? new JSONObject().put("passport", passport(a)) : passport(a);
        data.put("float_conf", floatConf).putOpt("ad", ad);
        if (messageUrl != null) {
            data.put("message", new JSONObject().put("url", messageUrl));
        }
        return ok(data);
    }

    private synchronized JSONObject login(Map<String, String> p) throws Exception {
        if (p.containsKey("thirdToken")) {
            Account a = thirdTokens.remove(p.get("thirdToken"));
            if (a == null) {
                return error(2003, "第三方登录已失效");
            }
            a.current = a.subs.get(0);
            return signIn(a, true);
        }
        if (p.containsKey("token")) {
            Account a = session(p);
            if (a == null) {
                return error(2003, "登录已失效");
            }
            a.current = a.subs.get(0);
            for (String[] sub : a.subs) {
                if (sub[0].equals(p.get("sub_guid"))) {
                    a.current = sub;
                }
            }
            return signIn(a, true);
        }
        Account a = find(p.get("username"));
        if (a == null) {
            return error(2001, "账号不存在");
        }
        if (!a.password.equals(p.get("password"))) {
            return error(2002, "密码错误");
        }
        a.current = a.subs.get(0);
        return signIn(a, true);
    }

    private synchronized JSONObject register(Map<String, String> p) throws Exception {
        String password = p.get("password");
        if (password == null || password.isEmpty()) {
            return error(1002, "密码不能为空");
        }
        if (p.containsKey("phone")) {
            String phone = p.get("phone");
            if (find(phone) != null) {
                return error(1001, "该手机号已注册");
            }
            if (!useCode(phone, p.get("code"))) {
                return error(1003, "验证码错误");
            }
            return signIn(register(phone, password, phone), false);
        }
        String name = p.get("username");
        if (find(name) != null) {
            return error(1001, "用户名已存在");
        }
        return signIn(register(name, password, ""), false);
    }

    private synchronized JSONObject sendCode(Map<String, String> p) throws Exception {
        String act = p.get("act"), phone = p.get("phone");
        Account owner = find(phone);
        if ("register".equals(act) && owner != null) {
            return error(1001, "该手机号已注册");
        }
        if ("resetpassword".equals(act) && owner == null) {
            return error(1004, "该手机号未绑定账号");
        }
        if ("bindphone".equals(act) && owner != null) {
            return error(1005, "该手机号已绑定其他账号");
        }
        if ("checkboundphone".equals(act) && (session(p) == null || !phone.equals(session(p).phone))) {
            return error(1006, "不是已绑定的手机号");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        System.out.println("[stand-in] verification code for " + phone + ": " + code);
        return ok(new JSONObject().put("status", "1")).put("errmsg", "success");
    }

    /** Checks a code sent to the phone; the code stays good until it is used to change something. */
    private synchronized JSONObject checkCode(Map<String, String> p) throws Exception {
        String code = codes.get(p.get("phone"));
        return code != null && code.equals(p.get("code")) ? ok(new JSONObject().put("status", "1")) : error(1003, "验证码错误");
    }

    private synchronized JSONObject resetPassword(Map<String, String> p) throws Exception {
        Account a;
        if (p.containsKey("oldpassword")) {
            a = session(p);
            if (a == null) {
                return error(2003, "登录已失效");
            }
            if (!a.password.equals(p.get("oldpassword"))) {
                return error(1007, "当前密码错误");
            }
        } else {
            a = find(p.get("phone"));
            if (a == null || !useCode(p.get("phone"), p.get("code"))) {
                return error(1003, "验证码错误");
            }
        }
        a.password = p.get("newpassword");
        a.token = UUID.randomUUID().toString();
        return ok(new JSONObject().put("status", "1").put("passport", new JSONObject().put("token", a.token)));
    }

    /**
     * Ends the sub-account's session. The passport token stays good, so the SDK's saved account
     * can sign in again by token (auto-login).
     */
    private synchronized JSONObject logout(Map<String, String> p) throws Exception {
        Account a = session(p);
        if (a == null) {
            return error(2003, "登录已失效");
        }
        if (a.current == null || !a.current[0].equals(p.get("sub_guid"))) {
            return error(2004, "该小号未登录");
        }
        a.current = null;
        return ok(new JSONObject().put("status", "1"));
    }
}
