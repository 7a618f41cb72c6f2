/*
 * Drives the SDK through a Player helper and a local test server to check the floating ball and
 * the personal center. Login shows the ball and the game can toggle it. A drag docks it to the
 * nearer edge and the spot is saved and restored. A tap opens a home screen with the server's
 * modules and each account's figures. setUp registers alice and two modules before player.init, so
 * every test starts with an initialized SDK and an account ready to log in; tearDown stops the
 * player after each test. The last test cuts the network between the login click and the request,
 * then checks that no config sync reaches the server.
 */
package com.quatavo.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;

import com.quatavo.sdk.activity.AGLoginActivity;
import com.quatavo.sdk.activity.AGPersonalCenterActivity;
import com.quatavo.sdk.activity.AGPersonalCenterMsgActivity;
import com.quatavo.sdk.manager.AnGuoManager;
import com.quatavo.standin.Accounts;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.nio.file.Files;
import java.nio.file.Paths;

/** J14, J16, J19: the float ball, the personal center home and its module pages. */
@RunWith(RobolectricTestRunner.class)
public class FloatBallTest {
    /**
     * Rebuilt in every setUp, so no server, screen or event state carries from one test to the
     * next.
     */
    private Player player;
    /**
     * Kept so a test can give alice float info on the server before she logs in.
     */
    private Accounts.Account alice;
    /** A picture the stand-in serves: 75 px wide, unlike the SDK's bundled icons. */
    private final byte[] picture;

    /**
     * The path is relative to the working directory, so tests must run from the module root; if
     * the file is missing, this throws and fails every test in the class.
     */
    public FloatBallTest() throws Exception {
        picture = Files.readAllBytes(Paths.get("src/main/res/drawable/ag_head_image.png"));
    }

    @Before
    public void setUp() throws Exception {
        player = new Player();
        alice = player.server.accounts.register("alice", "secret1", "");
        // The first module has a page on the test server, the flag true and the 75 px picture; the
        // second has no URL, false and no picture, so the grid gets one of each.
        player.server.accounts.addModule("msg", "消息", player.server.baseUrl() + "/msg", true, picture);
        player.server.accounts.addModule("password", "密码", "", false, null);
        // Init runs only after the server data is in place.
        player.init();
    }

    @After
    public void tearDown() {
        player.stop();
    }

    @Test
    public void loginShowsTheBallAndTheGameCanHideIt() {
        player.login("alice", "secret1");
        assertNotNull(player.ball());
        // After isShowBobble(false), player.ball() must return null until the game shows the ball
        // again.
        AnGuoManager.Instance().isShowBobble(player.game, false);
        assertNull(player.ball());
        AnGuoManager.Instance().isShowBobble(player.game, true);
        assertNotNull(player.ball());
    }

    @Test
    public void draggedBallDocksAtTheNearerEdgeAndKeepsItsPlace() {
        player.login("alice", "secret1");
        View ball = player.ball();
        int width = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().widthPixels;
        // Press at x=2, drag to 40 px short of the right edge and release there. Since width-40 is
        // nearer the right edge, the ball must snap to x == width rather than stay where it was
        // let go.
        Player.touch(ball, MotionEvent.ACTION_DOWN, 2, 100);
        Player.touch(ball, MotionEvent.ACTION_MOVE, width - 40, 200);
        Player.touch(ball, MotionEvent.ACTION_UP, width - 40, 200);
        assertEquals(width, ((WindowManager.LayoutParams) ball.getLayoutParams()).x);
        // The docked x is also stored as a float under key X in prefer_floating; a delta of 0
        // demands an exact match.
        assertEquals(width, RuntimeEnvironment.getApplication().getSharedPreferences("prefer_floating", 0).getFloat("X", 0), 0);
        // A drag must not count as a tap, so no personal center may open.
        assertTrue(player.screens.stream().noneMatch(s -> s instanceof AGPersonalCenterActivity));
        // Hiding and showing builds the ball again, and it must come back at the saved x, not at a
        // default spot.
        AnGuoManager.Instance().isShowBobble(player.game, false);
        AnGuoManager.Instance().isShowBobble(player.game, true);
        assertEquals(width, ((WindowManager.LayoutParams) player.ball().getLayoutParams()).x);
    }

    /**
     * Passes only once the image holds a bitmap 75 px wide, which tells the served picture from
     * the bundled icons, and has a nonzero laid-out height.
     */
    private void showsTheServedPicture(ImageView image) {
        player.until("the served picture", () -> image.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() == 75 && image.getHeight() > 0);
    }

    @Test
    public void tapOpensThePersonalCenterWithTheServersModulesAndEachAccountsInfo() throws Exception {
        // Alice gets level 3, 150 of 300 experience and 42 points, with the picture for both
        // icons. Bob has no float info, so he later shows 1, 20/100 and 0.
        player.server.accounts.setFloatInfo(alice, "3", "150", "300", "42", picture, picture);
        player.server.accounts.register("bob", "bobpw", "");
        player.login("alice", "secret1");
        AGPersonalCenterActivity home = player.openPersonalCenter();
        GridView grid = home.findViewById(R.id.ag_gridview);
        // There are 3 entries though the server offers two modules; only the first two are
        // checked, by their titles.
        assertEquals(3, grid.getAdapter().getCount());
        assertEquals("消息", Player.texts(grid.getAdapter().getView(0, null, grid)));
        assertEquals("密码", Player.texts(grid.getAdapter().getView(1, null, grid)));
        assertEquals("alice", player.text(R.id.ag_tv_uname));
        // The experience arrives after the screen opens, so the test waits for it; level and
        // points are checked once it is there.
        player.until("alice's info", () -> "150/300".equals(player.text(R.id.ag_tv_account_exp)));
        assertEquals("3", player.text(R.id.ag_tv_account_level));
        assertEquals("42", player.text(R.id.ag_tv_account_point_balance));
        // getChildAt needs laid-out children, unlike the adapter's getView calls above.
        player.until("the grid", () -> grid.getChildCount() > 0);
        showsTheServedPicture(grid.getChildAt(0).findViewById(R.id.ag_iv_gridview_img));
        showsTheServedPicture(home.findViewById(R.id.ag_iv_account_point_balance));
        showsTheServedPicture(home.findViewById(R.id.ag_iv_account_level));
        player.tap(R.id.ag_title_close);
        // The result must end in ",bob)", which shows the switch reached bob's account.
        assertTrue(player.switchAccount("bob", "bobpw").endsWith(",bob)"));
        player.openPersonalCenter();
        // Bob's figures must replace alice's rather than linger from her session.
        player.until("bob's info", () -> "20/100".equals(player.text(R.id.ag_tv_account_exp)));
        assertEquals("1", player.text(R.id.ag_tv_account_level));
        assertEquals("0", player.text(R.id.ag_tv_account_point_balance));
    }

    @Test
    public void moduleOpensItsPageAndTheBadgeGoesWhenAllIsRead() {
        player.login("alice", "secret1");
        // A non-null background is the badge, and it must be there while the message module is
        // unread.
        assertNotNull(player.ball().getBackground());
        // After the config sync that follows login, and the home screen's own refresh, the module is read.
        player.until("the sync after login", () -> player.server.requests.contains("/AndroidApi/Float/GetConf"));
        AGPersonalCenterActivity home = player.openPersonalCenter();
        player.until("the refresh", () -> "20/100".equals(player.text(R.id.ag_tv_account_exp)));
        GridView grid = home.findViewById(R.id.ag_gridview);
        // Position 0 is the message module, whose page must load its server URL exactly.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        AGPersonalCenterMsgActivity page = player.screen(AGPersonalCenterMsgActivity.class);
        assertEquals(player.server.baseUrl() + "/msg", shadowOf((WebView) page.findViewById(R.id.ag_center_webview)).getLastLoadedUrl());
        assertEquals("消息", player.text(R.id.ag_title_tv));
        // Finishing the page and pumping brings the home back before its close button is tapped.
        page.finish();
        player.pump();
        player.tap(R.id.ag_title_close);
        // With every module read, the ball returns with a null background.
        player.until("the ball again, without its badge", () -> player.ball() != null && player.ball().getBackground() == null);
    }

    @Test
    public void syncAfterLoginWithTheNetworkDownShowsTheNetworkMessage() {
        // Logs in by hand rather than through player.login, so the network can drop between the
        // click and the request.
        AnGuoManager.Instance().Login(player.loginCallBack);
        player.screen(AGLoginActivity.class);
        player.type(R.id.ag_et_account, "alice");
        player.type(R.id.ag_et_login_password, "secret1");
        // The network goes down right after the login button has checked it.
        player.view(R.id.ag_btn_login).performClick();
        // Both wifi and mobile are set to DISCONNECTED so that no network is left.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Activity.CONNECTIVITY_SERVICE);
        for (int type : new int[] {ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE}) {
            shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, false));
        }
        player.until("the login request", () -> player.server.requests.contains("/AndroidApi/User/Login"));
        // Login itself still reports success to the game.
        assertTrue(player.event("login.").startsWith("login.onLoginSuccess("));
        player.until("the network message", () -> "网络不可用，请检查网络设置".equals(player.text(R.id.ag_tv_error_msg_remind)));
        // Eighty pumps give a delayed sync time to run; none may reach GetConf.
        for (int i = 0; i < 80; i++) {
            player.pump();
        }
        assertFalse(player.server.requests.contains("/AndroidApi/Float/GetConf"));
    }
}
