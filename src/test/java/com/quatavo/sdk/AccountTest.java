/*
 * Drives the SDK's account screens end to end under Robolectric. A Player holds a local server
 * with its accounts, the screens opened and the callback events, recorded as text such as
 * login.onLoginSuccess(guid,name). Each test starts with one account registered and the SDK
 * initialised, and stops the player afterwards. Tests tap and type on the screens, wait for events
 * or screens, and then check the callbacks, the saved preferences and the server state.
 */
package com.quatavo.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import com.quatavo.sdk.activity.AGFindPasswordSetActivity;
import com.quatavo.sdk.activity.AGLoginActivity;
import com.quatavo.sdk.activity.AGLoginAutoActivity;
import com.quatavo.sdk.activity.AGLoginOnlyThirdActivity;
import com.quatavo.sdk.activity.AGLoginOutActivity;
import com.quatavo.sdk.activity.AGLoginWithThirdActivity;
import com.quatavo.sdk.activity.AGMessageActivity;
import com.quatavo.sdk.activity.AGPersonalCenterWalletRechargeActivity;
import com.quatavo.sdk.activity.AGRegisterPhoneActivity;
import com.quatavo.sdk.activity.AGRegisterSetPasswordActivity;
import com.quatavo.sdk.activity.AGRegisterUserActivity;
import com.quatavo.sdk.bean.LoginAutoParams;
import com.quatavo.sdk.core.SdkConfig;
import com.quatavo.sdk.core2.SdkUtil;
import com.quatavo.sdk.manager.AnGuoManager;
import com.quatavo.standin.Accounts;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.stream.Collectors;

/** J2-J10, J15: login, auto-login, third-party, register, find password, logout, switch, message, findAll. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private Player player;
    private Accounts.Account alice;

    @Before
    public void setUp() throws Exception {
        player = new Player();
        // Registered directly on the server, so tests that only log in need no registration
        // screens.
        alice = player.server.accounts.register("alice", "secret1", "");
        player.init();
    }

    @After
    public void tearDown() {
        // An @After method runs even when a test fails, so every test's player is stopped.
        player.stop();
    }

    @Test
    public void manualLoginCallsBackAndSavesTheAccount() {
        String result = player.login("alice", "secret1");
        // The callback text is login.onLoginSuccess(guid,name); the guid is cut from between the
        // opening parenthesis and the first comma.
        assertTrue(result, result.startsWith("login.onLoginSuccess("));
        assertTrue(result.endsWith(",alice)"));
        String guid = result.substring("login.onLoginSuccess(".length(), result.indexOf(','));
        Context app = RuntimeEnvironment.getApplication();
        // A successful login stores the guid and the user name in the queryCondition preferences,
        // and the saved login params keep the same token as SdkConfig.
        assertEquals(guid, app.getSharedPreferences("queryCondition", 0).getString("account", ""));
        assertEquals("alice", app.getSharedPreferences("queryCondition", 0).getString("username", ""));
        LoginAutoParams saved = new SdkUtil(app).getLoginParams(guid);
        assertNotNull(saved);
        assertEquals(SdkConfig.token, saved.getToken());
        assertEquals("alice", saved.getUsername());
    }

    @Test
    public void wrongPasswordShowsTheMessageAndFails() {
        // On a wrong password, the server's message reaches both the failure callback and the
        // error line on the screen.
        assertEquals("login.onLoginFailed(密码错误)", player.login("alice", "wrong"));
        assertEquals("密码错误,请重新输入登录。", player.text(R.id.ag_tv_error_msg_remind));
    }

    @Test
    public void emptyPasswordIsRefusedBeforeAnyRequest() {
        AnGuoManager.Instance().Login(player.loginCallBack);
        player.screen(AGLoginActivity.class);
        player.type(R.id.ag_et_account, "alice");
        player.tap(R.id.ag_btn_login);
        // Only the account name is typed. The screen refuses the empty password, and the request
        // log proves the login endpoint was never called.
        player.until("the message", () -> "账号或密码不能为空".equals(player.text(R.id.ag_tv_error_msg_remind)));
        assertFalse(player.server.requests.contains("/AndroidApi/User/Login"));
    }

    @Test
    public void autoLoginSignsTheSavedAccountInAgain() {
        // Sets different init info and initialises again before logging in; the auto-login screen
        // then shows the sub-account row this test checks.
        player.server.setInitInfo("1", "10001", "");
        player.init();
        player.login("alice", "secret1");
        // Events from the manual login are cleared so that event("login.") sees only the
        // auto-login's callback.
        player.events.clear();
        AnGuoManager.Instance().Login(player.loginCallBack);
        AGLoginAutoActivity auto = player.screen(AGLoginAutoActivity.class);
        assertEquals("alice", player.text(R.id.ag_tv_passport_name));
        assertEquals(View.VISIBLE, player.view(R.id.ag_rl_subname).getVisibility());
        assertEquals(alice.subAccounts().get(0), player.text(R.id.ag_tvSubName));
        assertTrue(player.event("login.").startsWith("login.onLoginSuccess("));
        // The auto-login screen finishes itself once the callback has fired.
        assertTrue(auto.isFinishing());
    }

    @Test
    public void cancellingTheCountdownOpensTheLoginScreen() {
        player.login("alice", "secret1");
        player.events.clear();
        // Counting screens first lets the wait require a newly opened login screen rather than one
        // left over from the earlier login.
        int before = player.screens.size();
        AnGuoManager.Instance().Login(player.loginCallBack);
        player.screen(AGLoginAutoActivity.class);
        player.tap(R.id.ag_btn_switch_passport);
        player.until("the login screen", () -> player.screens.get(player.screens.size() - 1) instanceof AGLoginActivity
                && player.screens.size() > before + 1);
        // Further pumping gives any delayed callback from the cancelled countdown time to appear;
        // the empty event list shows that none does.
        for (int i = 0; i < 40; i++) {
            player.pump();
        }
        assertTrue(player.events.toString(), player.events.isEmpty());
    }

    @Test
    public void savedAccountOfAnotherPlatformIsDroppedForTheLoginScreen() {
        String result = player.login("alice", "secret1");
        String guid = result.substring("login.onLoginSuccess(".length(), result.indexOf(','));
        // Changing platId makes the saved account belong to another platform, so Login must show
        // the plain login screen and delete the saved params.
        SdkConfig.platId = "another-platform";
        int before = player.screens.size();
        AnGuoManager.Instance().Login(player.loginCallBack);
        player.until("a screen", () -> player.screens.size() > before);
        assertTrue(player.screens.get(before) instanceof AGLoginActivity);
        assertNull(new SdkUtil(RuntimeEnvironment.getApplication()).getLoginParams(guid));
    }

    @Test
    public void thirdPartyLoginGoesThroughItsWebPage() throws Exception {
        // Adds an account with a third-party user name and one third-party entry whose page is on
        // the local server. The last argument false keeps the login screen with a third-party
        // button.
        player.server.accounts.register("bob", "bobpw", "").thirdUserName = "bob@chat";
        player.server.setThirdParty("微聊", player.server.baseUrl() + "/third/login", "20002", false);
        player.init();
        AnGuoManager.Instance().Login(player.loginCallBack);
        player.screen(AGLoginWithThirdActivity.class);
        assertEquals("微聊帐号", player.text(R.id.ag_login_third_name));
        player.tap(R.id.ag_iv_third);
        AGPersonalCenterWalletRechargeActivity page = player.screen(AGPersonalCenterWalletRechargeActivity.class);
        WebView web = page.findViewById(R.id.ag_webview);
        String loginUrl = player.server.baseUrl() + "/third/login";
        assertEquals(loginUrl, shadowOf(web).getLastLoadedUrl());
        // The player signs in on the third party's page, whose link hands the token to the SDK.
        String html = get(loginUrl + "?username=bob&password=bobpw");
        // The link is cut from its "xoccall:" scheme up to the closing quote of the href, then fed
        // to the WebView client as if the player had tapped it.
        String link = html.substring(html.indexOf("xoccall:"), html.indexOf("\">"));
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link);
        player.screen(AGLoginOnlyThirdActivity.class);
        assertTrue(player.event("login.").startsWith("login.onLoginSuccess("));
        assertEquals("bob", SdkConfig.loginName);
        // A third-party login is remembered as such in the queryCondition preferences.
        assertEquals("third", RuntimeEnvironment.getApplication().getSharedPreferences("queryCondition", 0)
                .getString("WHICH_LOGIN_FLAG", ""));
    }

    @Test
    public void onlyThirdPartyOpensTheWebLoginAtOnce() throws Exception {
        // With the last flag true, the SDK skips the login screen and opens the web page at once.
        player.server.setThirdParty("微聊", player.server.baseUrl() + "/third/login", "20002", true);
        player.init();
        AnGuoManager.Instance().Login(player.loginCallBack);
        AGPersonalCenterWalletRechargeActivity page = player.screen(AGPersonalCenterWalletRechargeActivity.class);
        assertEquals(player.server.baseUrl() + "/third/login", shadowOf((WebView) page.findViewById(R.id.ag_webview)).getLastLoadedUrl());
    }

    private static String get(String url) throws Exception {
        // A plain HTTP GET to the local server, read whole as UTF-8; it fetches the third-party
        // page outside the WebView.
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * The common path from Login, through the login screen's quick-register link, to the phone
     * registration screen where every registration test starts.
     */
    private void openRegistration() {
        AnGuoManager.Instance().Login(player.loginCallBack);
        player.screen(AGLoginActivity.class);
        player.tap(R.id.ag_tv_quick_register);
        player.screen(AGRegisterPhoneActivity.class);
    }

    @Test
    public void registerByUserNameLogsTheNewAccountIn() {
        openRegistration();
        player.tap(R.id.ag_tv_register_user);
        player.screen(AGRegisterUserActivity.class);
        player.type(R.id.ag_et_input_username, "carol");
        // A mistyped password is cleared with its own icon; the name and its icon stay.
        player.type(R.id.ag_et_input_login_password, "typo");
        player.tap(R.id.ag_clear_password);
        assertEquals("", player.text(R.id.ag_et_input_login_password));
        assertEquals(View.VISIBLE, player.view(R.id.ag_clear_user).getVisibility());
        player.type(R.id.ag_et_input_login_password, "carolpw");
        player.tap(R.id.ag_btn_register_user);
        assertTrue(player.event("login.").endsWith(",carol)"));
        assertEquals("carolpw", player.server.accounts.find("carol").password);
        // Extra pumping lets a late duplicate callback show up; exactly one login event must
        // remain.
        for (int i = 0; i < 20; i++) {
            player.pump();
        }
        assertEquals(player.events.toString(), 1, player.events.stream().filter(e -> e.startsWith("login.")).count());
    }

    @Test
    public void registerWithATakenNameFails() {
        openRegistration();
        player.tap(R.id.ag_tv_register_user);
        player.screen(AGRegisterUserActivity.class);
        player.type(R.id.ag_et_input_username, "alice");
        player.type(R.id.ag_et_input_login_password, "other");
        player.tap(R.id.ag_btn_register_user);
        // A taken name fails at the server, and the failure text is passed through unchanged to
        // the callback and the screen.
        assertEquals("login.onLoginFailed(用户名已存在)", player.event("login."));
        assertEquals("用户名已存在", player.text(R.id.ag_tv_error_msg_remind));
    }

    @Test
    public void registerByPhoneWithTheTextedCode() {
        openRegistration();
        player.type(R.id.ag_et_input_phone_number, "13800138000");
        player.tap(R.id.ag_btn_obtain_verifycode);
        // textedCode reads the code the server issued for this number, so the typed code matches.
        player.type(R.id.ag_et_input_verifycode, player.textedCode("13800138000"));
        player.tap(R.id.ag_btn_next_step);
        player.screen(AGRegisterSetPasswordActivity.class);
        player.type(R.id.ag_et_input_login_password, "phonepw");
        player.tap(R.id.ag_btn_phone_sure_register);
        assertTrue(player.event("login.").endsWith(",13800138000)"));
        assertEquals("phonepw", player.server.accounts.find("13800138000").password);
    }

    @Test
    public void wrongVerificationCodeStopsPhoneRegistration() {
        openRegistration();
        player.type(R.id.ag_et_input_phone_number, "13800138001");
        player.tap(R.id.ag_btn_obtain_verifycode);
        // A code is still requested and issued, so the failure comes from the mismatch and not
        // from a missing code.
        player.textedCode("13800138001");
        player.type(R.id.ag_et_input_verifycode, "wrong-code");
        player.tap(R.id.ag_btn_next_step);
        player.until("the error", () -> "验证码错误".equals(player.text(R.id.ag_tv_error_msg_remind)));
        assertNull(player.server.accounts.find("13800138001"));
        // A check that answers without a status is no pass either.
        player.closeDialog();
        // Replaces the check endpoint with a reply that has errno 0 but an empty data object with
        // no status.
        player.server.endpoint("/AndroidApi/User/CheckBoundPhone", p -> new JSONObject().put("errno", "0").put("errmsg", "")
                .put("data", new JSONObject()));
        player.tap(R.id.ag_btn_next_step);
        player.until("the error", () -> "没有数据".equals(player.text(R.id.ag_tv_error_msg_remind)));
    }

    @Test
    public void findPasswordSetsANewOne() {
        player.server.accounts.register("dave", "oldpw", "13900139000");
        AnGuoManager.Instance().Login(player.loginCallBack);
        player.screen(AGLoginActivity.class);
        player.tap(R.id.ag_tv_forget);
        // provePhone and setNewPassword walk the find-password screens; afterwards the old
        // password fails and the new one works.
        player.provePhone("13900139000");
        player.setNewPassword(AGFindPasswordSetActivity.class, "newpw");
        assertEquals("login.onLoginFailed(密码错误)", player.login("dave", "oldpw"));
        assertTrue(player.login("dave", "newpw").endsWith(",dave)"));
    }

    @Test
    public void logoutCallsBack() {
        player.login("alice", "secret1");
        player.events.clear();
        AnGuoManager.Instance().Logout();
        player.screen(AGLoginOutActivity.class);
        assertEquals("login.onLogoutSuccess(success)", player.event("login."));
        // The logout callback fires with "success", and the guid in SdkConfig is emptied.
        assertEquals("", SdkConfig.guid);
    }

    @Test
    public void backOnLogoutCancelsIt() {
        player.login("alice", "secret1");
        player.events.clear();
        AnGuoManager.Instance().Logout();
        AGLoginOutActivity logout = player.screen(AGLoginOutActivity.class);
        // Pressing back on the logout screen makes onLogoutCancel the first event after the clear.
        logout.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("login.onLogoutCancel()", player.events.get(0));
    }

    @Test
    public void settingsSwitchesToAnotherAccount() {
        player.server.accounts.register("erin", "erinpw", "");
        player.login("alice", "secret1");
        // switchAccount returns the new login callback, and SdkConfig.loginName follows the
        // switched account.
        assertTrue(player.switchAccount("erin", "erinpw").endsWith(",erin)"));
        assertEquals("erin", SdkConfig.loginName);
    }

    @Test
    public void loginWithAMessageOpensItsPage() {
        player.server.accounts.setMessageUrl(player.server.baseUrl() + "/notice/1");
        player.login("alice", "secret1");
        AGMessageActivity message = player.screen(AGMessageActivity.class);
        // The message URL set on the server is loaded into the message screen's WebView after
        // login.
        assertEquals(player.server.baseUrl() + "/notice/1",
                shadowOf(message.announcementWebView).getLastLoadedUrl());
        player.tap(R.id.ag_iv_cancle);
        // Tapping the close icon must finish the message screen.
        player.until("the message screen to close", message::isFinishing);
    }

    @Test
    public void findAllLogsEachSavedAccount() {
        player.server.accounts.register("frank", "frankpw", "");
        player.login("alice", "secret1");
        player.events.clear();
        // screenAfter skips screens opened before Settings, so the login screen it finds is the
        // one Settings opens.
        int mark = player.screens.size();
        AnGuoManager.Instance().Settings();
        player.screenAfter(mark, AGLoginActivity.class);
        player.type(R.id.ag_et_account, "frank");
        player.type(R.id.ag_et_login_password, "frankpw");
        player.tap(R.id.ag_btn_login);
        player.event("login.onLoginSuccess");
        // The log is cleared so that only lines written by findAll are counted.
        ShadowLog.clear();
        AnGuoManager.Instance().findAll();
        List<String> lines = ShadowLog.getLogsForTag("AGSdkLog").stream().map(l -> l.msg)
                .filter(m -> m.startsWith("UserInfo")).collect(Collectors.toList());
        // Two accounts have logged in, so findAll logs two UserInfo lines, in the order the
        // accounts logged in.
        assertEquals(lines.toString(), 2, lines.size());
        assertTrue(lines.get(0).contains("user_name=alice"));
        assertTrue(lines.get(1).contains("user_name=frank"));
    }
}
