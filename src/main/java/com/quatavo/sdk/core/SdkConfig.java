/*
 * Holds process-wide SDK state in public static fields: login and user data, callbacks, an
 * application Context, flags, file locations and the server base address. Any class can read or
 * write these fields directly, so a value stays whatever the last writer stored, and every reader
 * sees it. The static initializer runs once, when the class is first initialized. It generates an
 * eight-character string, keeps it in public_key_alias, and passes it to SdkUtil.rsaEncrypt with a
 * fixed public key.
 */
package com.quatavo.sdk.core;

import android.content.Context;

import com.quatavo.sdk.activity.AGPaySureActivity;
import com.quatavo.sdk.bean.BobbleResultData;
import com.quatavo.sdk.bean.BobbleSubUserList;
import com.quatavo.sdk.bean.CheckDataThirdParty;
import com.quatavo.sdk.core2.RandomStrings;
import com.quatavo.sdk.core2.SdkUtil;
import com.quatavo.sdk.interfaces.InitCallBack;
import com.quatavo.sdk.interfaces.LoginCallBack;
import com.quatavo.sdk.interfaces.PayCallBack;

import java.io.File;
import java.util.List;

public final class SdkConfig {
    public static boolean rechargeWalksHistory = false;
    public static boolean reloadWallet = false;
    public static String loginName = "";
    public static boolean logoutFromCenter;
    public static long loginTime;
    public static long ballClickTime;
    public static boolean isCenterOpenedEarly = false;
    public static boolean returnToCenter = false;
    public static boolean findPasswordFromCenter = false;
    public static String platId = "";
    public static int codeCountdownSeconds = 30;
    /**
     * Holds "0" as text rather than an int or boolean, so checks on it compare strings.
     */
    public static String portraitScreen = "0";
    public static String passportId = "";
    /**
     * Static, so any Context stored here stays reachable for the life of the process.
     */
    public static Context appContext;
    public static String gameScreen = "";
    public static InitCallBack initCallBack;
    public static LoginCallBack loginCallBack;
    public static PayCallBack payCallBack;
    /**
     * Private with no accessor, and within this class only the static initializer below assigns
     * it.
     */
    private static String public_key_alias;

    static {
        // RandomStrings.generate is called once, with length 8, during class initialization.
        String alias = RandomStrings.generate(8);
        public_key_alias = alias;
        // 返回值未使用
        SdkUtil.rsaEncrypt(alias, "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC9CcCI2jbqGJFIOEnmDkRvkFYpiLs7K746ty7EIkXKILxeyhMhcDsIYcluOdFfVSR5st3eivppwOGMqi2M/geepnzS4jhmAXr6PU0jy1ynxtexT3trE/lcGl9LgjG27lK6k7vmC+tNnMV6FnaHJ5w/wd4KYxYVq0j5hIc0mRf3bQIDAQAB");
    }

    /**
     * lastLogin, userTel, currOrderId, updateMd5 and bobbleResult have no initializer and start as
     * null. Most String fields around them start as "", so check for null before calling methods
     * on these.
     */
    public static String lastLogin;
    public static String sdkVersion = "3.0.2";
    public static String serviceQq = "";
    public static String loginSource = "";
    public static String encryptedKey = "";
    public static String tokenKey = "";
    public static String thisLogin = "";
    public static String userName = "";
    public static String token = "";
    public static String currTime = "";
    public static String userGuid = "";
    /**
     * Has no initializer, so it also starts null, like the fields named above; it holds
     * BobbleSubUserList entries, the same element type that BobbleResultData.getSub_user_list
     * returns.
     */
    public static List<BobbleSubUserList> subUserList;
    public static String userTel;
    public static String currOrderId;
    public static String updateMd5;
    public static BobbleResultData bobbleResult;
    public static String telBindedStatus = "";
    public static String subUserName = "";
    public static String newSubGuid = "";
    /**
     * A static reference to an AGPaySureActivity; that activity stays reachable until this field
     * is set back to null.
     */
    public static AGPaySureActivity paySureActivity;
    public static boolean rereadBalance = false;
    public static boolean findTradePassword = false;
    public static int gridColumns = 3;
    public static File adImageFile;
    public static File backupDir;
    public static boolean phoneChanged = false;
    public static String selectedSubUserName = "";
    public static boolean sendNonceHeader = false;
    public static boolean scanNextDownload = false;
    public static boolean sendNextInline = false;
    public static boolean isScreenLocked = false;
    public static boolean hasAdImage = false;
    public static boolean hasAvatar = false;
    public static boolean isShowFloat = false;
    /**
     * Starts as an explicit null and takes a CheckDataThirdParty, the type that CheckDataBean
     * exposes through getThird_party.
     */
    public static CheckDataThirdParty thirdPartyInfo = null;
    public static boolean isThirdLoginPage = false;
    public static String gameSecret = "";
    public static String channelName = "";
    public static String redPacketKey = "pc_wallet_red_packet";
    public static boolean askPermissions = false;
    public static boolean sendThirdToken = false;
    /**
     * The platform server's base address; ApiClient puts every request's path after it.
     */
    public static String baseUrl = "https://api.platform.example";
    public static String subUserSwitch = "";
    public static String guid = "";
    public static String brushLittleState = "";
    public static File avatarFile;

}
