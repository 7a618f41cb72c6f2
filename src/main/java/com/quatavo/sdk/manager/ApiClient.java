/*
 * Turns each SDK operation into a POST to a path under SdkConfig.baseUrl. The public helpers fill
 * a map, usually with the session pair SdkConfig.loginName and SdkConfig.token, and hand it to
 * sendRequest with a RequestAction tag. sendRequest encodes the caller values, lets RequestSigner
 * add its own parameters and signature, and queues a PostThread that shares one ResponseHandler.
 * checkUpdate instead sends DeviceInfo text as a GET. Several helpers post to the same path and
 * differ only in the action tag or the fields they send.
 */
package com.quatavo.sdk.manager;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.quatavo.sdk.activity.AGInitAndUpdateActivity;
import com.quatavo.sdk.core.SdkConfig;
import com.quatavo.sdk.core2.DeviceInfo;
import com.quatavo.sdk.core2.Logger;
import com.quatavo.sdk.core2.RequestSigner;
import com.quatavo.sdk.core2.SdkUtil;
import com.quatavo.sdk.network.GetThread;
import com.quatavo.sdk.network.PostThread;
import com.quatavo.sdk.network.ResponseHandler;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Builds, signs and dispatches every HTTP request. executorService and responseHandler exist only
 * after init, so every request method depends on init having run.
 */
public final class ApiClient implements SdkTag {

    /**
     * Singleton holder; the class keeps no per-instance state, and every request helper is static.
     */
    private static ApiClient instance = null;
    /**
     * One handler shared by every GetThread and PostThread; it is created on the first init and
     * kept across later ones.
     */
    private static ResponseHandler responseHandler;
    /**
     * Fixed pool of five threads, so at most five requests run at a time and the rest wait in the
     * pool's queue.
     */
    private static ExecutorService executorService;
    /**
     * Built on the first checkUpdate and reused after that; its toString() text is the whole
     * update query.
     */
    private static DeviceInfo deviceInfo;

    private ApiClient() {
    }

    /**
     * Synchronized so that two threads calling at once still get a single instance.
     */
    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    /**
     * Each call overwrites SdkConfig.appContext and gameScreen, but the handler and pool are
     * created only once, so requests already queued keep running after a repeated init.
     */
    public final void init(Context context) {
        SdkConfig.appContext = context;
        // An empty GAMESCREEN meta-data value becomes "0", so later readers never see an empty
        // gameScreen.
        SdkConfig.gameScreen = SdkUtil.getMetaData(context, "GAMESCREEN");
        if("".equals(SdkConfig.gameScreen)){
            SdkConfig.gameScreen="0";
        }
        if (responseHandler == null) {
            responseHandler = new ResponseHandler();
        }

        if (executorService == null) {
            executorService = Executors.newFixedThreadPool(5);
        }

        // Every init call starts AGInitAndUpdateActivity again; NEW_TASK is needed because the
        // stored context need not be an Activity.
        Intent intent = new Intent(SdkConfig.appContext, AGInitAndUpdateActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        SdkConfig.appContext.startActivity(intent);
    }

    /**
     * 参数 URL 编码并签名后发送请求
     *
     * @param action
     * @param url
     * @param params
     */
    private static void sendRequest(RequestAction action, String url, HashMap<String, String> params, AGCallBack callBack) {
        // url is appended to SdkConfig.baseUrl as given, so every path starts with "/", e.g.
        // "/AndroidApi/User/Login".
        String realUrl = new StringBuilder()
                .append(SdkConfig.baseUrl)
                .append(url).toString();
        // 内部参数处理
        HashMap builtInParams = RequestSigner.buildRequestParams(SdkConfig.appContext);
        // 外部参数处理
        HashMap callerParams = new HashMap();
        // Caller parameters are URL-encoded before signing; the built-in ones from
        // buildRequestParams are signed as they are and encoded only in the query string. An empty
        // map skips the loop, and the built-in parameters are still signed.
        if (params.size() > 0) {
            // Only the caller's values are encoded. UTF-8 is supported on every Java platform, so
            // the catch is not reached in practice. For example, "a b&c" becomes "a+b%26c". Each
            // value must be non-null, because URLEncoder.encode dereferences it and the catch does
            // not cover that case.
            Set keys = params.keySet();
            Iterator iterator = keys.iterator();
            while (iterator.hasNext()) {
                String key = iterator.next().toString();
                try {
                    callerParams.put(key, URLEncoder.encode(params.get(key), "utf-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }
        // 参数签名处理，请求参数最终生成
        String realParams = RequestSigner.buildQueryString(builtInParams, RequestSigner.buildSignedBody(builtInParams, callerParams));

        // Only the URL is logged, not the signed parameters.
        Logger.logMessage("AGSdkLog", "SetWebData==" + realUrl);
        // Only action, callBack, params and url are filled; status, result and payload are left at
        // their defaults.
        RequestParams request = new RequestParams();
        request.action = action;
        request.callBack = callBack;
        request.params = realParams;
        request.url = realUrl;
        // A request flagged by sendNextInline runs on the calling thread through
        // PostThread.execute instead of the pool. The flag is cleared first, so it covers only
        // that one request.
        if (SdkConfig.sendNextInline) {
            SdkConfig.sendNextInline = false;
            PostThread.obtain(request, responseHandler).execute(request, responseHandler);
        } else {
            // Normal path: the PostThread is queued on the pool and the method returns at once.
            // executorService is null until init has run, so an earlier call throws
            // NullPointerException here.
            executorService.execute(PostThread.obtain(request, responseHandler));
        }
    }

    /**
     * 更新检测url请求
     * @param action
     * @param updateCheckResultCallBack
     */
    public static void checkUpdate(RequestAction action, AGCallBack updateCheckResultCallBack) {
        // Lazy creation without locking; the same DeviceInfo object serves later update checks.
        if (deviceInfo == null) {
            deviceInfo = new DeviceInfo();
        }
        // The query is DeviceInfo's own text, without RequestSigner's built-in parameters or
        // signature.
        String realParams = deviceInfo.toString();
        Logger.logMessage("AGSdkLog", realParams);

        // Unlike sendRequest, this method builds the full URL itself, with the path inlined.
        String url = SdkConfig.baseUrl + "/AndroidApi/Update";

        RequestParams params = new RequestParams();
        params.action = action;
        params.callBack = updateCheckResultCallBack;
        params.params = realParams;
        params.url = url;
        // The only GET request. It is not signed and ignores sendNextInline, and it needs the
        // executor from init.
        executorService.execute(GetThread.obtain(params, responseHandler));
    }

    /**
     * 验证码发送
     *
     * @param act      操作
     * @param phone    手机号
     * @param action   @see RequestAction
     * @param callBack 回调#{@link AGCallBack}
     */
    public static void sendVerifyCode(String act, String phone, RequestAction action, AGCallBack callBack) {
        // token carries SdkConfig.token and username carries SdkConfig.loginName, the same
        // pairing as the other session calls below.
        HashMap map = new HashMap();
        map.put("act", act);
        map.put("phone", phone);
        map.put("token", SdkConfig.token);
        map.put("username", SdkConfig.loginName);
        String url = "/AndroidApi/User/SendVerificode";

        sendRequest(action, url, map, callBack);
    }

    /**
     * 手机绑定
     */
    public static void bindPhone(String oldPhone, String oldcode, String phone, String code, RequestAction action, AGCallBack callBack) {
        // Posts the same fields to the same path as bindTelephone; the difference is that the
        // caller chooses the RequestAction here.
        HashMap map = new HashMap();
        map.put("oldphone", oldPhone);
        map.put("oldcode", oldcode);
        map.put("phone", phone);
        map.put("code", code);
        map.put("token", SdkConfig.token);
        map.put("username", SdkConfig.loginName);

        sendRequest(action, "/AndroidApi/User/BindPhone", map, callBack);
    }

    /**
     * 校验手机验证码
     */
    public static void checkBoundPhone(String phone, String code, RequestAction action, AGCallBack callBack) {
        // Verifies a phone/code pair within the current session; the action tag comes from the
        // caller.
        HashMap map = new HashMap();
        map.put("phone", phone);
        map.put("code", code);
        map.put("token", SdkConfig.token);
        map.put("username", SdkConfig.loginName);

        sendRequest(action, "/AndroidApi/User/CheckBoundPhone", map, callBack);
    }

    /**
     * 登录
     */
    public static void login(String userName, String password, RequestAction action, AGCallBack callBack) {
        // Sends no session fields: only the credentials go out, alongside RequestSigner's built-in
        // parameters.
        HashMap map = new HashMap();
        map.put("username", userName);
        map.put("password", password);
        String url = "/AndroidApi/User/Login";
        sendRequest(action, url, map, callBack);
    }

    /**
     * 第三方登录
     */
    public static void thirdPartyLogin(String userName, String token, String sub_guid, RequestAction action, AGCallBack callBack) {
        HashMap map = new HashMap();
        // When sendThirdToken is set, the token is sent as thirdToken without sub_guid. The flag is
        // then cleared, so only this one login uses that form.
        if (!SdkConfig.sendThirdToken) {
            map.put("sub_guid", sub_guid);
            map.put("token", token);
        } else {
            SdkConfig.sendThirdToken = false;
            map.put("thirdToken", token);
        }
        // username is sent in both forms.
        map.put("username", userName);
        // Same path as login; the fields sent tell the two kinds of login apart.
        String url = "/AndroidApi/User/Login";
        sendRequest(action, url, map, callBack);
    }

    /**
     * 重置密码
     */
    public static void resetPassword(String newpassword, String phone, String code, RequestAction action, AGCallBack callBack) {
        // Sends no session fields: the account is identified by phone and code.
        // modifyLoginPassword posts to the same path with the session pair and the old password
        // instead.
        HashMap map = new HashMap();

        map.put("phone", phone);
        map.put("code", code);
        map.put("newpassword", newpassword);

        sendRequest(action, "/AndroidApi/User/Resetpassword", map, callBack);
    }

    /**
     * 注册，无验证码时用用户名注册，否则用手机号注册
     */
    public static void register(RequestAction action, String userName, String password, String phone, String code, AGCallBack callBack) {
        HashMap map = new HashMap();
        // TextUtils.isEmpty treats null and "" alike. With code "", only username and password are
        // sent and phone is dropped; with any non-empty code, userName is dropped instead.
        if (TextUtils.isEmpty(code)) {
            map.put("username", userName);
            map.put("password", password);
        } else {
            map.put("phone", phone);
            map.put("code", code);
            map.put("password", password);
        }

        sendRequest(action, "/AndroidApi/User/Register", map, callBack);
    }

    /**
     * Reads nothing from SdkConfig: the caller supplies sub_guid, token and username, and also the
     * action tag.
     */
    public static void logout(String sub_guid, String token, String username, RequestAction action, AGCallBack callBack) {
        HashMap map = new HashMap();
        map.put("sub_guid", sub_guid);
        map.put("token", token);
        map.put("username", username);
        sendRequest(action, "/AndroidApi/User/Logout", map, callBack);
    }

    /**
     * 下单
     *
     * @param callBack http 返回数据。
     */
    public static void placeOrder(String game, String gamesvr, String subject, String fee, String dealseq,
                                  String pkgid, String notifyUrl, String gameUserServer, AGCallBack callBack) {
        // Always tagged ACTION_PAYINIT, whatever the caller. fee is sent exactly as passed, and
        // uid carries SdkConfig.guid.
        HashMap map = new HashMap();
        map.put("username", SdkConfig.loginName);
        map.put("token", SdkConfig.token);
        map.put("game", game);
        map.put("subject", subject);
        map.put("fee", fee);
        // The key is dealSeq with a capital S, although the parameter is named dealseq.
        map.put("dealSeq", dealseq);
        map.put("gameUserServer", gameUserServer);
        map.put("gamesvr", gamesvr);
        map.put("uid", SdkConfig.guid);
        map.put("notifyUrl", notifyUrl);
        map.put("pkgid", pkgid);
        sendRequest(RequestAction.ACTION_PAYINIT, "/AndroidApi/Pay/PlaceOrder", map, callBack);
    }


    /**
     * 获取用户信息
     *
     * @param callBack http 返回数据。
     */
    public static void getUserInfo(AGCallBack callBack) {
        // Same path and fields as getPwdManagerInfo; only the action tag, ACTION_PAYUSERINFO,
        // differs.
        HashMap map = new HashMap();
        map.put("username", SdkConfig.loginName);
        map.put("token", SdkConfig.token);
        sendRequest(RequestAction.ACTION_PAYUSERINFO, "/AndroidApi/User/GetInfo", map, callBack);
    }

    /**
     * 支付下单
     *
     * @param callBack http 返回数据。
     */
    public static void payOrder(String payToken, String couponId, String payPassword, String passwordFlag, AGCallBack callBack) {
        // couponId, payPassword and passwordFlag go through the encoding in sendRequest like every
        // other value, so an unused one has to be an empty string rather than null.
        HashMap map = new HashMap();
        map.put("username", SdkConfig.loginName);
        map.put("token", SdkConfig.token);
        map.put("paytoken", payToken);
        map.put("couponId", couponId);
        map.put("payPassword", payPassword);
        map.put("passwordFlag", passwordFlag);
        sendRequest(RequestAction.ACTION_PAYMAKEDEAL, "/AndroidApi/Pay/PayOrder", map, callBack);
    }

    /**
     * 生成充值订单
     *
     * @param urlParams 支付方式
     */
    public static void placeRechargeOrder(String urlParams, String fee, AGCallBack callBack) {
        HashMap map = new HashMap();
        map.put("username", SdkConfig.loginName);
        map.put("token", SdkConfig.token);
        // urlParams holds the pay type and is sent as the payType field, not appended to the URL.
        map.put("payType", urlParams);
        map.put("fee", fee);
        sendRequest(RequestAction.ACTION_PAYRECHARGE, "/AndroidApi/Pay/PlaceRechargeOrder", map, callBack);
    }

    /**
     * 获取悬浮窗相关
     *
     * @param actionCallBack
     */
    public static void getFloatConfig(AGCallBack actionCallBack) {
        // Logs the name and id of the calling thread before the request is dispatched.
        Logger.logMessage("AGSdkLog","请求线程name：" + Thread.currentThread().getName() + "线程id：" + Thread.currentThread().getId());
        HashMap map = new HashMap();
        map.put("username", SdkConfig.loginName);
        map.put("token", SdkConfig.token);
        sendRequest(RequestAction.ACTION_FLOAT_BOBBLE, "/AndroidApi/Float/GetConf", map, actionCallBack);
    }


    /**
     * Posts to /AndroidApi/User/GetInfo like getUserInfo, but tagged ACTION_PC_PWD_MANAGER.
     */
    public static void getPwdManagerInfo(AGCallBack actionCallBack) {
        HashMap map = new HashMap();
        map.put("username", SdkConfig.loginName);
        map.put("token", SdkConfig.token);
        sendRequest(RequestAction.ACTION_PC_PWD_MANAGER, "/AndroidApi/User/GetInfo", map, actionCallBack);
    }

    /**
     * Uses the same path as resetPassword, but authenticates with the session pair and the old
     * password.
     */
    public static void modifyLoginPassword(String oldPwd, String newPwd, AGCallBack actionCallBack) {
        HashMap map = new HashMap();
        map.put("username", SdkConfig.loginName);
        map.put("token", SdkConfig.token);
        map.put("oldpassword", oldPwd);
        map.put("newpassword", newPwd);
        sendRequest(RequestAction.ACTION_PC_PM_MODIFY_LOGIN_PWD, "/AndroidApi/User/Resetpassword", map, actionCallBack);
    }

    /**
     * Shares path and action with resetPayPassword; this form sends the old password, while that
     * one sends a phone and code.
     */
    public static void modifyPayPassword(String oldPwd, String newPwd, AGCallBack actionCallBack) {
        HashMap map = new HashMap();
        map.put("username", SdkConfig.loginName);
        map.put("token", SdkConfig.token);
        map.put("oldpassword", oldPwd);
        map.put("newpassword", newPwd);
        sendRequest(RequestAction.ACTION_PC_PM_MODIFY_PAY_PWD, "/AndroidApi/Pay/ResetPayPass", map, actionCallBack);
    }

    public static void getNoPasswordPay(AGCallBack actionCallBack) {
        HashMap map = new HashMap();
        map.put("username", SdkConfig.loginName);
        map.put("token", SdkConfig.token);
        sendRequest(RequestAction.ACTION_PC_PM_NO_PWD, "/AndroidApi/Pay/GetNoPassPay", map, actionCallBack);
    }

    public static void setNoPasswordPay(String switchParam, String payLimit, String password, AGCallBack actionCallBack) {
        HashMap map = new HashMap();
        map.put("username", SdkConfig.loginName);
        map.put("token", SdkConfig.token);
        // The parameter is named switchParam because switch is a reserved word in Java; the wire
        // key stays "switch".
        map.put("switch", switchParam);
        map.put("paylimit", payLimit);
        map.put("paypassword", password);
        sendRequest(RequestAction.ACTION_PC_PM_NO_PWD_SAVE, "/AndroidApi/Pay/SetNoPassPay", map, actionCallBack);
    }

    /**
     * Sends bindPhone's fields to the same path, with the fixed tag ACTION_BINDTELEPHONE.
     */
    public static void bindTelephone(String oldPhone, String oldCode, String newPhone, String newCode, AGCallBack actionCallBack) {
        HashMap map = new HashMap();
        map.put("username", SdkConfig.loginName);
        map.put("token", SdkConfig.token);
        map.put("oldphone", oldPhone);
        map.put("oldcode", oldCode);
        map.put("phone", newPhone);
        map.put("code", newCode);
        sendRequest(RequestAction.ACTION_BINDTELEPHONE, "/AndroidApi/User/BindPhone", map, actionCallBack);
    }

    public static void registerSubAccount(String subUserName, AGCallBack actionCallBack) {
        HashMap map = new HashMap();
        map.put("username", SdkConfig.loginName);
        map.put("token", SdkConfig.token);
        // Besides the session pair, only the new sub-account name is sent; the request is tagged
        // ACTION_PC_Brush_Little.
        map.put("sub_user_name", subUserName);
        sendRequest(RequestAction.ACTION_PC_Brush_Little, "/AndroidApi/User/RegisterSub", map, actionCallBack);
    }

    public static void getWallet(AGCallBack actionCallBack) {
        HashMap map = new HashMap();
        map.put("username", SdkConfig.loginName);
        map.put("token", SdkConfig.token);
        // Wallet data comes from a path under /AndroidApi/Float, not /AndroidApi/Pay.
        sendRequest(RequestAction.ACTION_PC_WALLET, "/AndroidApi/Float/Pocket", map, actionCallBack);
    }

    /**
     * 获取子渠道账号相关信息
     *
     * @param actionCallBack
     */
    public static void getSubInfo(AGCallBack actionCallBack) {
        HashMap map = new HashMap();
        map.put("username", SdkConfig.loginName);
        map.put("token", SdkConfig.token);
        // Session-only request tagged ACTION_PC_SUBINFO.
        sendRequest(RequestAction.ACTION_PC_SUBINFO, "/AndroidApi/User/GetSubInfo", map, actionCallBack);
    }

    /**
     * 修改支付密码
     *
     * @param phone
     * @param code
     * @param newpassword
     * @param actionCallBack
     */
    public static void resetPayPassword(String phone, String code, String newpassword, AGCallBack actionCallBack) {
        HashMap map = new HashMap();
        map.put("username", SdkConfig.loginName);
        map.put("token", SdkConfig.token);
        //修改支付密码
        map.put("phone", phone);
        // Sends the session pair and a phone/code pair together, whereas resetPassword sends the
        // phone/code pair alone.
        map.put("code", code);
        map.put("newpassword", newpassword);
        sendRequest(RequestAction.ACTION_PC_PM_MODIFY_PAY_PWD, "/AndroidApi/Pay/ResetPayPass", map, actionCallBack);
    }
}
