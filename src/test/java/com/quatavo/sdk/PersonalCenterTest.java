package com.quatavo.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import com.quatavo.sdk.activity.AGLoginAutoActivity;
import com.quatavo.sdk.activity.AGPersonalCenterAccountChangeActivity;
import com.quatavo.sdk.activity.AGPersonalCenterAccountUpgradeActivity;
import com.quatavo.sdk.activity.AGPersonalCenterActivity;
import com.quatavo.sdk.activity.AGPersonalCenterBrushLittle2Activity;
import com.quatavo.sdk.activity.AGPersonalCenterBrushLittleActivity;
import com.quatavo.sdk.activity.AGPersonalCenterDribletPayActivity;
import com.quatavo.sdk.activity.AGPersonalCenterGiftActivity;
import com.quatavo.sdk.activity.AGPersonalCenterInfoActivity;
import com.quatavo.sdk.activity.AGPersonalCenterInvitationCodeActivity;
import com.quatavo.sdk.activity.AGPersonalCenterMsgActivity;
import com.quatavo.sdk.activity.AGPersonalCenterPayOrderActivity;
import com.quatavo.sdk.activity.AGPersonalCenterRedNameActivity;
import com.quatavo.sdk.activity.AGPersonalCenterWalletActivity;
import com.quatavo.sdk.activity.AGPersonalCenterWalletBeforeActivity;
import com.quatavo.sdk.activity.AGPersonalCenterWalletRechargeActivity;
import com.quatavo.sdk.core.SdkConfig;
import com.quatavo.sdk.manager.AnGuoManager;
import com.quatavo.standin.Accounts;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

/** J17, J18, J20, J21: wallet and coupons, recharge pages, sub-accounts, and the screens from other versions. */
@RunWith(RobolectricTestRunner.class)
public class PersonalCenterTest {
    private Player player;
    /**
     * Server-side handle on the signed-in account, used to credit the wallet or give coupons
     * without going through any screen.
     */
    private Accounts.Account alice;

    @Before
    public void setUp() throws Exception {
        // The server lives inside Player, so it must exist before any account, module or init info
        // is added to it.
        player = new Player();
        alice = player.server.accounts.register("alice", "secret1", "");
        // openWallet taps grid cell 0, so it relies on this module being the first entry in the
        // personal center grid.
        player.server.accounts.addModule("pocket", "钱包", "", false, null);
        // Set before init() so that the init reply carries these values.
        player.server.setInitInfo("1", "10001", "");
        // Init must finish before login; each call blocks until its callback event arrives.
        player.init();
        player.login("alice", "secret1");
    }

    @After
    public void tearDown() {
        // Takes the float ball off the game window and stops the server, even when the test
        // failed.
        player.stop();
    }

    private AGPersonalCenterWalletActivity openWallet() {
        AGPersonalCenterActivity home = player.openPersonalCenter();
        GridView grid = home.findViewById(R.id.ag_gridview);
        // The clicked row view comes from the adapter rather than from the laid-out grid, so the
        // tap does not depend on layout.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        return player.screen(AGPersonalCenterWalletActivity.class);
    }

    @Test
    public void walletShowsTheBalanceAndCoupons() throws Exception {
        // A credit of "25" is expected to show with two decimals, as "25.00".
        alice.wallet.credit("25");
        alice.wallet.giveCoupon("C7", "周末红包", "3", "10");
        AGPersonalCenterWalletActivity wallet = openWallet();
        assertEquals("25.00", player.text(R.id.ag_tv_balance));
        ListView list = wallet.findViewById(R.id.ag_listview);
        // The header rows are subtracted, so the single coupon given above must yield exactly one
        // data row.
        assertEquals(1, list.getAdapter().getCount() - list.getHeaderViewsCount());
        // Position 1 is taken as the coupon row, which places one header above it.
        View row = list.getAdapter().getView(1, null, list);
        assertTrue(Player.texts(row), Player.texts(row).contains("ID: C7"));
        list.performItemClick(row, 1, 1);
        player.screen(AGPersonalCenterRedNameActivity.class);
        assertEquals(View.VISIBLE, player.view(R.id.ag_iv_view).getVisibility());
    }

    @Test
    public void walletOpensWhenTheReplyHasNoBalanceSection() throws Exception {
        // The replacement reply has only coupons and loop_ad under data, so the balance text must
        // stay empty and the screen must not close.
        player.server.endpoint("/AndroidApi/Float/Pocket", p -> new JSONObject().put("errno", "0").put("errmsg", "")
                .put("data", new JSONObject().put("coupons", new JSONArray()).put("loop_ad", new JSONArray())));
        AGPersonalCenterWalletActivity wallet = openWallet();
        assertFalse(wallet.isFinishing());
        assertEquals("", player.text(R.id.ag_tv_balance));
    }

    @Test
    public void walletAdSlidesShowTheirPicturesAndOpenTheirPages() throws Exception {
        // The path is relative to the working directory, so this test must run from the module
        // root.
        byte[] picture = Files.readAllBytes(Paths.get("src/main/res/drawable/ag_pocket.png"));
        player.server.payments.addWalletAd(player.server.serveFile("ad1.png", picture), player.server.baseUrl() + "/ad/1", "周末活动");
        player.server.payments.addWalletAd(player.server.serveFile("ad2.png", picture), player.server.baseUrl() + "/ad/2", "新人礼包");
        AGPersonalCenterWalletActivity wallet = openWallet();
        // The first child of the indicator layout holds one page per ad, so two ads should give
        // two pages.
        ViewGroup pages = (ViewGroup) ((ViewGroup) wallet.findViewById(R.id.ag_indicatorlayout)).getChildAt(0);
        assertEquals(2, pages.getChildCount());
        ImageView first = (ImageView) ((ViewGroup) pages.getChildAt(0)).getChildAt(0);
        // The picture loads asynchronously, so the wait lasts until it is decoded into a bitmap
        // and the view has a height.
        player.until("the first slide's picture", () -> first.getDrawable() instanceof BitmapDrawable && first.getHeight() > 0);
        SdkConfig.isScreenLocked = true; // the carousel is clickable only when the game sets this
        try {
            first.performClick();
            player.pump();
        } finally {
            SdkConfig.isScreenLocked = false;
        }
        AGPersonalCenterMsgActivity page = player.screen(AGPersonalCenterMsgActivity.class);
        assertEquals("周末活动", player.text(R.id.ag_title_tv));
        assertEquals(player.server.baseUrl() + "/ad/1", shadowOf((WebView) page.findViewById(R.id.ag_center_webview)).getLastLoadedUrl());
        // Back walks the page's own history before it closes the page.
        ShadowWebView web = shadowOf((WebView) page.findViewById(R.id.ag_center_webview));
        // Two history entries let the page go back once, so the back key is used up by goBack and
        // the page stays open.
        web.pushEntryToHistory(player.server.baseUrl() + "/ad/1");
        web.pushEntryToHistory(player.server.baseUrl() + "/ad/1/more");
        player.back(page);
        assertFalse(page.isFinishing());
        assertEquals(1, web.getGoBackInvocations());
    }

    @Test
    public void rechargeAndRecordPagesLoadTheirAddresses() {
        AGPersonalCenterWalletActivity wallet = openWallet();
        player.tap(R.id.ag_btn_recharge);
        AGPersonalCenterWalletRechargeActivity page = player.screen(AGPersonalCenterWalletRechargeActivity.class);
        // The recharge address is built from the server base URL plus the user name, for example
        // /wallet/recharge?user=alice.
        assertEquals(player.server.baseUrl() + "/wallet/recharge?user=alice", shadowOf((WebView) page.findViewById(R.id.ag_webview)).getLastLoadedUrl());
        assertEquals("充值中心", player.text(R.id.ag_title_tv));
        player.tap(R.id.ag_title_goback);
        // Going back must finish the recharge page and uncover the wallet, which has to stay open
        // for the ag_iv_more tap to find its view.
        player.until("the wallet again", () -> page.isFinishing() && !wallet.isFinishing());
        // The records page is the same activity class as the recharge page, so the mark makes sure
        // the new instance is picked rather than the finished one.
        int mark = player.screens.size();
        player.tap(R.id.ag_iv_more);
        AGPersonalCenterWalletRechargeActivity records = player.screenAfter(mark, AGPersonalCenterWalletRechargeActivity.class);
        assertEquals(player.server.baseUrl() + "/wallet/records?user=alice", shadowOf((WebView) records.findViewById(R.id.ag_webview)).getLastLoadedUrl());
    }

    @Test
    public void homeAdOpensItsPageAndBackWalksThatPagesHistory() throws Exception {
        byte[] picture = Files.readAllBytes(Paths.get("src/main/res/drawable/ag_pocket.png"));
        player.server.accounts.setAd(picture, player.server.baseUrl() + "/ad/home");
        // Signing in again through Settings makes the SDK fetch the newly set ad picture.
        player.switchAccount("alice", "secret1");
        // The picture is kept for days: an hour-old copy is not fetched again at the next sign-in.
        File images = new File(Environment.getExternalStorageDirectory(), "AnGuo/Image");
        // The wait ends only when the stored file reaches the full picture length, meaning the
        // download has completed.
        player.until("the ad picture", () -> images.list() != null && images.listFiles()[0].length() == picture.length);
        long anHourAgo = System.currentTimeMillis() - 3600 * 1000;
        assertTrue(images.listFiles()[0].setLastModified(anHourAgo));
        player.switchAccount("alice", "secret1");
        // Times are compared in whole seconds because file systems may store modification times
        // coarser than milliseconds; an unchanged time shows the file was not rewritten.
        assertEquals(anHourAgo / 1000, images.listFiles()[0].lastModified() / 1000);
        player.openPersonalCenter();
        player.until("the ad", () -> player.view(R.id.ag_iv_ad).isShown());
        player.tap(R.id.ag_iv_ad);
        AGPersonalCenterWalletRechargeActivity page = player.screen(AGPersonalCenterWalletRechargeActivity.class);
        ShadowWebView web = shadowOf((WebView) page.findViewById(R.id.ag_webview));
        assertEquals(player.server.baseUrl() + "/ad/home", web.getLastLoadedUrl());
        web.pushEntryToHistory(player.server.baseUrl() + "/ad/home");
        web.pushEntryToHistory(player.server.baseUrl() + "/ad/home/more");
        player.back(page);
        assertFalse(page.isFinishing());
        assertEquals(1, web.getGoBackInvocations());
        // After one goBack there is no earlier entry left, so the second back key closes the page.
        player.back(page);
        assertTrue(page.isFinishing());
    }

    private AGPersonalCenterBrushLittleActivity openSubAccounts() {
        player.openPersonalCenter();
        player.tap(R.id.ag_iv_flush_little);
        return player.screen(AGPersonalCenterBrushLittleActivity.class);
    }

    /**
     * This helper expects the sub-account list to be on top; it waits until the add screen closes,
     * which happens once the server accepts the name.
     */
    private void addSubAccount(String name) {
        int mark = player.screens.size();
        player.tap(R.id.ag_ll_add);
        AGPersonalCenterBrushLittle2Activity add = player.screenAfter(mark, AGPersonalCenterBrushLittle2Activity.class);
        player.type(R.id.ag_et_brush_little, name);
        // On the add screen, the title view ag_title_tv_version serves as the confirm button.
        player.tap(R.id.ag_title_tv_version);
        player.until("the new sub-account", add::isFinishing);
    }

    @Test
    public void subAccountsAreListedAndCreated() {
        AGPersonalCenterBrushLittleActivity subs = openSubAccounts();
        ListView list = subs.findViewById(R.id.ag_listview);
        // Before anything is added, the only row is the main account, which is why the server
        // reports two sub-accounts after one is added.
        assertEquals("alice", Player.texts(list.getAdapter().getView(0, null, list)));
        addSubAccount("second");
        player.until("the row", () -> list.getAdapter().getCount() == 2);
        assertEquals("second", Player.texts(list.getAdapter().getView(1, null, list)));
        assertEquals(2, player.server.accounts.find("alice").subAccounts().size());
    }

    @Test
    public void subAccountNameIsChecked() {
        openSubAccounts();
        int mark = player.screens.size();
        player.tap(R.id.ag_ll_add);
        player.screenAfter(mark, AGPersonalCenterBrushLittle2Activity.class);
        player.type(R.id.ag_et_brush_little, "bad*name");
        player.tap(R.id.ag_title_tv_version);
        // A name containing "*" is rejected locally with a toast.
        assertEquals("刷下小号的名称不能有特殊字符", ShadowToast.getTextOfLatestToast());
        player.type(R.id.ag_et_brush_little, "   ");
        player.tap(R.id.ag_title_tv_version);
        // Each pump idles the main looper for 100 ms, so 30 pumps give about three seconds for any
        // stray request to reach the server.
        for (int i = 0; i < 30; i++) {
            player.pump();
        }
        assertFalse(player.server.requests.contains("/AndroidApi/User/RegisterSub"));
    }

    @Test
    public void switchingToASubAccountSignsItIn() {
        AGPersonalCenterBrushLittleActivity subs = openSubAccounts();
        addSubAccount("second");
        ListView list = subs.findViewById(R.id.ag_listview);
        player.until("the row", () -> list.getAdapter().getCount() == 2);
        // Clearing the list ensures that event("login.") returns only what this switch produced.
        player.events.clear();
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        // Choosing a row asks for confirmation; the positive button logs the current account out.
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("login.onLogoutSuccess(success)", player.event("login."));
        // The game signs in again; the saved account is now the sub-account.
        AnGuoManager.Instance().Login(player.loginCallBack);
        player.screen(AGLoginAutoActivity.class);
        player.event("login.onLoginSuccess");
        // The static subUserName shows that the automatic login used the saved sub-account.
        assertEquals("second", SdkConfig.subUserName);
    }

    @Test
    public void accountChangeAndUpgradeScreensOpen() {
        // Both screens must open from a bare Intent that carries no extras.
        player.open(AGPersonalCenterAccountChangeActivity.class, new Intent());
        assertEquals("账号切换", player.text(R.id.ag_title_tv));
        player.open(AGPersonalCenterAccountUpgradeActivity.class, new Intent());
        assertEquals("账号升级", player.text(R.id.ag_title_tv));
    }

    @Test
    public void screensFromOtherVersionsOpenWithTheirPages() {
        player.open(AGPersonalCenterInfoActivity.class, new Intent());
        assertEquals("消息", player.text(R.id.ag_title_tv));
        player.open(AGPersonalCenterGiftActivity.class, new Intent());
        assertEquals("礼包", player.text(R.id.ag_title_tv));
        Activity invitation = player.open(AGPersonalCenterInvitationCodeActivity.class,
                new Intent().putExtra("webview_url", player.server.baseUrl() + "/invite"));
        assertEquals(player.server.baseUrl() + "/invite", shadowOf((WebView) invitation.findViewById(R.id.ag_center_webview)).getLastLoadedUrl());
        Activity driblet = player.open(AGPersonalCenterDribletPayActivity.class, new Intent());
        assertEquals("确认支付", player.text(R.id.ag_title_tv));
        player.tap(R.id.ag_title_close);
        assertTrue(driblet.isFinishing());
        Activity order = player.open(AGPersonalCenterPayOrderActivity.class, new Intent());
        // With no extras, the order page still loads some address; only that a URL was loaded is
        // checked.
        assertTrue(shadowOf((WebView) order.findViewById(R.id.ag_center_webview)).getLastLoadedUrl() != null);
        alice.wallet.credit("8");
        // This screen leads straight on to the wallet, which shows the credit of 8 as "8.00".
        player.open(AGPersonalCenterWalletBeforeActivity.class, new Intent());
        player.screen(AGPersonalCenterWalletActivity.class);
        assertEquals("8.00", player.text(R.id.ag_tv_balance));
    }
}
