/*
 * Robolectric tests that drive the SDK's personal-center security screens and then read the
 * server's Account record for alice to confirm what each screen changed: login and trade
 * passwords, the no-password payment switch and limit, and the bound phone. setUp registers alice
 * without a phone and adds one float module before init and login, and every test then goes
 * through openManager. Helpers type into fields, tap buttons and wait on shown text or on a screen
 * finishing. Where an action opens a new screen, the size of player.screens is taken first and
 * handed to screenAfter as a mark.
 */
package com.quatavo.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.GridView;
import android.widget.ToggleButton;

import com.quatavo.sdk.activity.AGLoginActivity;
import com.quatavo.sdk.activity.AGPayBillDetailActivity;
import com.quatavo.sdk.activity.AGPaySureActivity;
import com.quatavo.sdk.activity.AGPersonalCenterActivity;
import com.quatavo.sdk.activity.AGPersonalCenterNewPhoneChangeActivity;
import com.quatavo.sdk.activity.AGPersonalCenterPhoneBindActivity;
import com.quatavo.sdk.activity.AGPersonalCenterPhoneChangeActivity;
import com.quatavo.sdk.activity.AGPersonalCenterPhoneChangeNewActivity;
import com.quatavo.sdk.activity.AGPersonalCenterPwdLoginChangeActivity;
import com.quatavo.sdk.activity.AGPersonalCenterPwdManagerActivity;
import com.quatavo.sdk.activity.AGPersonalCenterPwdNoChangeActivity;
import com.quatavo.sdk.activity.AGPersonalCenterPwdTradeChangeActivity;
import com.quatavo.sdk.activity.AGPersonalCenterPwdTradeSetActivity;
import com.quatavo.sdk.manager.AnGuoManager;
import com.quatavo.standin.Accounts;

import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;

/** J22-J28: password manager, login and trade passwords, no-password payments, binding and changing the phone. */
@RunWith(RobolectricTestRunner.class)
public class SecurityTest {
    private Player player;
    /**
     * The server's own record, returned by register, so setting its phone or wallet before a
     * screen opens changes what the SDK is told, and reading it afterwards shows what the SDK's
     * requests changed.
     */
    private Accounts.Account alice;

    @Before
    public void setUp() throws Exception {
        player = new Player();
        // The empty phone leaves alice unbound, so the phone row opens the bind screen unless a
        // test sets alice.phone first.
        alice = player.server.accounts.register("alice", "secret1", "");
        // Added before login because the login reply carries the float config; this module is what
        // openManager expects at the first cell of the personal center's grid.
        player.server.accounts.addModule("password", "密码", "", false, null);
        player.init();
        // Logs in by user name, so Accounts.login checks the password and gives alice a fresh
        // token, by which session finds her on every later request.
        player.login("alice", "secret1");
    }

    @After
    public void tearDown() {
        player.stop();
    }

    private AGPersonalCenterPwdManagerActivity openManager() {
        AGPersonalCenterActivity home = player.openPersonalCenter();
        GridView grid = home.findViewById(R.id.ag_gridview);
        int mark = player.screens.size();
        // Clicks the first grid cell, passing 0 as both position and id.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        AGPersonalCenterPwdManagerActivity manager = player.screenAfter(mark, AGPersonalCenterPwdManagerActivity.class);
        // Callers assert on the manager's rows, so it is only returned once the phone row has
        // text.
        player.until("the phone row", () -> !player.text(R.id.ag_tv_phone_change_des).isEmpty());
        return manager;
    }

    @Test
    public void managerShowsThePhoneAndPasswordStates() {
        alice.phone = "13700137000";
        openManager();
        assertEquals("13700137000", player.text(R.id.ag_tv_phone));
        // With a bound phone the row offers 更改 (change); alice has no trade password here, so that
        // row offers 设置 (set), and the no-password row shows 未开启 (not enabled).
        assertEquals("更改", player.text(R.id.ag_tv_phone_change_des));
        assertEquals("设置", player.text(R.id.ag_tv_pwd_trade_change));
        assertEquals("未开启", player.text(R.id.ag_tv_pwd_no_change));
    }

    private void changeLoginPassword(String now, String next) {
        player.type(R.id.ag_et_now_pwd, now);
        player.type(R.id.ag_et_new_pwd, next);
        player.tap(R.id.ag_btn_modify);
    }

    @Test
    public void changedLoginPasswordIsTheOneThatLogsIn() {
        openManager();
        player.tap(R.id.ag_ll_pwd_login_change);
        AGPersonalCenterPwdLoginChangeActivity change = player.screen(AGPersonalCenterPwdLoginChangeActivity.class);
        changeLoginPassword("secret1", "secret2");
        player.until("the change", change::isFinishing);
        // Accounts.login compares the typed password with the stored one and answers 2002 密码错误,
        // which surfaces as this login event; the password that worked in setUp now fails.
        assertEquals("login.onLoginFailed(密码错误)", signInFromSettings("secret1"));
        player.closeDialog();
        // Only the end of the success event is checked: its last value is the account name.
        assertTrue(signInFromSettings("secret2").endsWith(",alice)"));
    }

    /** Switch account from the game's settings, signing in as alice with that password. */
    private String signInFromSettings(String password) {
        // Cleared so the event returned below can only come from this attempt.
        player.events.clear();
        int mark = player.screens.size();
        // Switching account from the game's settings opens the SDK's login screen, which
        // screenAfter picks by the mark.
        AnGuoManager.Instance().Settings();
        player.screenAfter(mark, AGLoginActivity.class);
        player.type(R.id.ag_et_account, "alice");
        player.type(R.id.ag_et_login_password, password);
        player.tap(R.id.ag_btn_login);
        return player.event("login.");
    }

    @Test
    public void loginPasswordChangeChecksItsInput() {
        openManager();
        player.tap(R.id.ag_ll_pwd_login_change);
        player.screen(AGPersonalCenterPwdLoginChangeActivity.class);
        // Accounts.resetPassword stores whatever newpassword it gets, so the 新密码不能为空 (new password
        // can't be empty) message for this blank value comes from the screen's own check.
        changeLoginPassword("secret1", " ");
        player.until("the empty check", () -> "新密码不能为空".equals(player.text(R.id.ag_tv_error_msg_remind)));
        player.closeDialog();
        // This wrong current password reaches the server, whose oldpassword check answers 1007
        // 当前密码错误 (current password wrong).
        changeLoginPassword("wrong1", "secret2");
        player.until("the server's refusal", () -> "当前密码错误".equals(player.text(R.id.ag_tv_error_msg_remind)));
        assertEquals("secret1", alice.password);
    }

    @Test
    public void tradePasswordSetHereIsTheOnePaymentsCheck() {
        openManager();
        // alice has no trade password yet, so the row leads to the set screen that setNewPassword
        // fills in.
        player.tap(R.id.ag_ll_pwd_trade_change);
        player.setNewPassword(AGPersonalCenterPwdTradeSetActivity.class, "trade88");
        player.until("the row", () -> "更改".equals(player.text(R.id.ag_tv_pwd_trade_change)));
        assertEquals("trade88", alice.wallet.payPassword);
        // Credits 20 so the 6 paid below leaves 20 - 6 = 14.
        alice.wallet.credit("20");
        int mark = player.screens.size();
        player.pay(6f, "gems", "hero|s1");
        player.screenAfter(mark, AGPaySureActivity.class);
        player.tap(R.id.ag_btn_pay_sure);
        // The forgot-password link being shown marks the trade password dialog.
        player.until("the password dialog", () -> player.view(R.id.ag_tv_forget_pwd).isShown());
        player.type(R.id.ag_et_pwd, "trade88");
        player.tap(R.id.ag_btn_sure);
        player.screen(AGPayBillDetailActivity.class);
        // BigDecimal.equals compares scale as well as value, so the balance must come back as
        // 14.00; 14 or 14.0 would fail.
        assertEquals(new BigDecimal("14.00"), alice.wallet.balance());
    }

    @Test
    public void tradePasswordChangeNeedsTheOldOne() {
        // Setting the trade password on the record first makes the row open the change screen, not
        // the set screen.
        alice.wallet.payPassword = "trade88";
        openManager();
        player.tap(R.id.ag_ll_pwd_trade_change);
        AGPersonalCenterPwdTradeChangeActivity change = player.screen(AGPersonalCenterPwdTradeChangeActivity.class);
        // trade00 is not the stored trade88, so the server refuses with 原交易密码错误 (old trade
        // password wrong).
        player.type(R.id.ag_et_now_pwd, "trade00");
        player.type(R.id.ag_et_new_pwd, "trade99");
        player.tap(R.id.ag_btn_modify);
        player.until("the refusal", () -> "原交易密码错误".equals(player.text(R.id.ag_tv_error_msg_remind)));
        player.closeDialog();
        // Only the current password is retyped; the new field still holds trade99 from the refused
        // attempt.
        player.type(R.id.ag_et_now_pwd, "trade88");
        player.tap(R.id.ag_btn_modify);
        player.until("the change", change::isFinishing);
        assertEquals("trade99", alice.wallet.payPassword);
    }

    @Test
    public void forgottenTradePasswordIsResetWithAPhoneCode() {
        // The reset code goes to the bound phone, so alice needs one, and provePhone is given that
        // same number.
        alice.phone = "13700137000";
        alice.wallet.payPassword = "trade88";
        openManager();
        player.tap(R.id.ag_ll_pwd_trade_change);
        player.screen(AGPersonalCenterPwdTradeChangeActivity.class);
        player.tap(R.id.ag_tv_forget_pwd);
        player.provePhone("13700137000");
        player.setNewPassword(AGPersonalCenterPwdTradeSetActivity.class, "trade77");
        assertEquals("trade77", alice.wallet.payPassword);
    }

    /**
     * Callers must have set alice's trade password to trade88, which this helper types to confirm
     * the save.
     */
    private void saveNoPassword(boolean on, int limitCell) {
        AGPersonalCenterPwdNoChangeActivity screen = player.screen(AGPersonalCenterPwdNoChangeActivity.class);
        ((ToggleButton) player.view(R.id.ag_tv_pwd_login_change)).setChecked(on);
        GridView limits = screen.findViewById(R.id.ag_gridview);
        limits.performItemClick(limits.getAdapter().getView(limitCell, null, limits), limitCell, limitCell);
        player.tap(R.id.ag_btn_save);
        player.type(R.id.ag_et_pwd, "trade88");
        player.tap(R.id.ag_btn_sure);
        player.until("the save", screen::isFinishing);
    }

    @Test
    public void noPasswordLimitIsKeptAndUsedWhenPaying() {
        // trade88 serves saveNoPassword's confirmation; the payment itself is expected to need no
        // password.
        alice.wallet.payPassword = "trade88";
        alice.wallet.credit("20");
        openManager();
        player.tap(R.id.ag_ll_pwd_no_change);
        // Relies on the limit at cell 1 covering the 6 paid below.
        saveNoPassword(true, 1);
        player.until("the row", () -> "已开启".equals(player.text(R.id.ag_tv_pwd_no_change)));
        int mark = player.screens.size();
        player.pay(6f, "gems", "hero|s1");
        player.screenAfter(mark, AGPaySureActivity.class);
        player.tap(R.id.ag_btn_pay_sure);
        // With the switch on, the confirm tap leads straight to the bill detail with no password
        // dialog.
        player.screen(AGPayBillDetailActivity.class);
        assertEquals(new BigDecimal("14.00"), alice.wallet.balance());
    }

    @Test
    public void noPasswordSwitchedOffAsksForThePasswordAgain() {
        alice.wallet.payPassword = "trade88";
        openManager();
        player.tap(R.id.ag_ll_pwd_no_change);
        // Switched on first so reopening the screen can show the saved state.
        saveNoPassword(true, 2);
        int mark = player.screens.size();
        player.tap(R.id.ag_ll_pwd_no_change);
        player.screenAfter(mark, AGPersonalCenterPwdNoChangeActivity.class);
        assertTrue(((ToggleButton) player.view(R.id.ag_tv_pwd_login_change)).isChecked());
        saveNoPassword(false, 2);
        player.until("the row", () -> "未开启".equals(player.text(R.id.ag_tv_pwd_no_change)));
        alice.wallet.credit("20");
        // Taken again because more screens have opened since the first mark.
        mark = player.screens.size();
        player.pay(6f, "gems", "hero|s1");
        player.screenAfter(mark, AGPaySureActivity.class);
        player.tap(R.id.ag_btn_pay_sure);
        player.until("the password dialog", () -> player.view(R.id.ag_tv_forget_pwd).isShown());
    }

    /**
     * Types the phone and asks for a code, then types the given code or, when code is null, the
     * one recorded as sent to that phone.
     */
    private void bindWithCode(String phone, String code) {
        player.type(R.id.ag_et_input_phone_number, phone);
        player.tap(R.id.ag_btn_obtain_verify_code);
        String sent = player.textedCode(phone);
        player.type(R.id.ag_et_phone_verify_code, code == null ? sent : code);
        player.tap(R.id.ag_btn_next);
    }

    @Test
    public void phoneIsBoundWithItsCode() {
        openManager();
        player.tap(R.id.ag_ll_phone_change);
        AGPersonalCenterPhoneBindActivity bind = player.screen(AGPersonalCenterPhoneBindActivity.class);
        // Accounts.bindPhone finds no other owner and no old phone to prove, uses up the code sent
        // to 13600136000 and stores it as alice's phone.
        bindWithCode("13600136000", null);
        player.until("the binding", bind::isFinishing);
        assertEquals("13600136000", alice.phone);
        player.until("the manager", () -> "13600136000".equals(player.text(R.id.ag_tv_phone)));
    }

    @Test
    public void bindingRefusesAWrongCodeAndAPhoneOfAnotherAccount() {
        // bob owns 13500135000, so find matches it and alice may not take it.
        player.server.accounts.register("bob", "bobpw", "13500135000");
        openManager();
        player.tap(R.id.ag_ll_phone_change);
        player.screen(AGPersonalCenterPhoneBindActivity.class);
        player.type(R.id.ag_et_input_phone_number, "13500135000");
        // Already refused here: Accounts answers 1005 该手机号已绑定其他账号 (bound to another account) when
        // the phone has an owner, in sendCode for the bindphone act and in bindPhone.
        player.tap(R.id.ag_btn_obtain_verify_code);
        player.until("the refusal", () -> "该手机号已绑定其他账号".equals(player.text(R.id.ag_tv_error_msg_remind)));
        player.closeDialog();
        // The code request for this unowned phone succeeds, but wrong-code differs from the
        // recorded one, so useCode fails with 1003 验证码错误.
        bindWithCode("13600136001", "wrong-code");
        player.until("the wrong code", () -> "验证码错误".equals(player.text(R.id.ag_tv_error_msg_remind)));
        assertEquals("", alice.phone);
    }

    @Test
    public void phoneIsChangedAfterTheOldOnesCode() {
        alice.phone = "13700137000";
        openManager();
        player.tap(R.id.ag_ll_phone_change);
        AGPersonalCenterPhoneChangeActivity change = player.screen(AGPersonalCenterPhoneChangeActivity.class);
        // The bound phone is masked to its first three and last four digits: 13700137000 shows as
        // 137****7000.
        assertEquals("137****7000", player.text(R.id.ag_tv_phone));
        // checkCode accepts the old phone's code without using it up, so it stays recorded for the
        // bind step.
        player.tap(R.id.ag_btn_obtain_verify_code);
        player.type(R.id.ag_et_phone_verify_code, player.textedCode("13700137000"));
        player.tap(R.id.ag_btn_next);
        AGPersonalCenterPhoneBindActivity bind = player.screen(AGPersonalCenterPhoneBindActivity.class);
        assertTrue(change.isFinishing());
        // Since alice has a phone, bindPhone also needs oldphone and an oldcode equal to the code
        // still recorded for 13700137000; on success it removes that code and stores the new
        // number.
        bindWithCode("13800138888", null);
        player.until("the change", bind::isFinishing);
        assertEquals("13800138888", alice.phone);
    }

    @Test
    public void newPhoneScreenChangesThePhoneByItsCode() {
        // Opened with an empty intent only to check its title, before alice has a phone.
        player.open(AGPersonalCenterPhoneChangeNewActivity.class, new Intent());
        assertEquals("更换手机", player.text(R.id.ag_title_tv));
        alice.phone = "13700137000";
        openManager();
        player.tap(R.id.ag_ll_phone_change);
        player.screen(AGPersonalCenterPhoneChangeActivity.class);
        player.tap(R.id.ag_btn_obtain_verify_code);
        String oldCode = player.textedCode("13700137000");
        // Opens the new-phone screen directly, with the old phone and its code as the extras that
        // bindPhone needs as proof of the phone already bound.
        AGPersonalCenterNewPhoneChangeActivity change = player.open(AGPersonalCenterNewPhoneChangeActivity.class,
                new Intent().putExtra("phone", "13700137000").putExtra("code", oldCode));
        player.type(R.id.ag_et_newphone, "13900139000");
        player.tap(R.id.ag_btn_obtain_verify_code);
        // The new phone's own code, which bindPhone uses up.
        player.type(R.id.ag_et_newphone_change_verify_code, player.textedCode("13900139000"));
        player.tap(R.id.ag_btn_next);
        player.until("the change", change::isFinishing);
        assertEquals("13900139000", alice.phone);
    }
}
