/*
 * Checks the SDK's Init flow from the call to the callback. The init screen reads the server's
 * config, may show an announcement page and then an update offer, and finally reports to the game,
 * which the tests read as an "init." event. setUp grants phone, location and storage permissions
 * so prompts stay out of the way; one test takes storage back. The update tests cover declining an
 * optional offer, downloading, checking and installing a forced one, refusing a download whose
 * bytes don't match, and an older file left under the same name. Without a network, the error
 * dialog must be closed before Init reports failure.
 */
package com.quatavo.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;

import com.quatavo.sdk.activity.AGInitAndUpdateActivity;
import com.quatavo.sdk.core.SdkConfig;
import com.quatavo.sdk.manager.AnGuoManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** J1: Init, the update check and the update itself. */
@RunWith(RobolectricTestRunner.class)
public class InitTest {
    private Player player;

    @Before
    public void setUp() throws Exception {
        player = new Player();
        // Grants these up front so that no permission prompt interrupts the flow under test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        player.stop();
    }

    /**
     * Starts Init with the game activity and its secret, then gets the init and update screen it
     * opens.
     */
    private void init() {
        AnGuoManager.Instance().Init(player.game, "game-secret", player.initCallBack);
        player.screen(AGInitAndUpdateActivity.class);
    }

    /**
     * The callback event the game received for init, picked out by its "init." prefix.
     */
    private String result() {
        return player.event("init.");
    }

    @Test
    public void noUpdateReportsSuccessAndKeepsTheInitInfo() throws Exception {
        // The three values must land, in argument order, in SdkConfig's subUserSwitch, serviceQq
        // and channelName.
        player.server.setInitInfo("1", "10001", "Quatavo Channel");
        init();
        assertEquals("init.onSuccess(onSuccess)", result());
        // On success the init screen finishes itself.
        assertTrue(player.screen(AGInitAndUpdateActivity.class).isFinishing());
        assertEquals("1", SdkConfig.subUserSwitch);
        assertEquals("Quatavo Channel", SdkConfig.channelName);
        assertEquals("10001", SdkConfig.serviceQq);
    }

    @Test
    public void optionalUpdateDeclinedReportsSuccess() throws Exception {
        // Version code 2, name 1.1, not forced, so the cancel icon must be visible and cancelling
        // still counts as success.
        player.server.offerUpdate(2, "1.1", "新版本：修复问题", false, "game-1.1.apk", "apk".getBytes());
        init();
        player.until("the update dialog", () -> text(R.id.ag_tv_explain) != null);
        assertEquals("新版本：修复问题", player.text(R.id.ag_tv_explain));
        assertEquals(View.VISIBLE, player.view(R.id.ag_iv_cancle).getVisibility());
        player.tap(R.id.ag_iv_cancle);
        assertEquals("init.onSuccess(onSuccess)", result());
    }

    /**
     * Turns player.text's assertion failure into null, so the value can be polled while the dialog
     * is not yet on screen.
     */
    private String text(int id) {
        try {
            return player.text(id);
        } catch (AssertionError e) {
            return null;
        }
    }

    @Test
    public void initGoesOnWhenStorageIsDeniedForGoodOrThePromptIsInterrupted() throws Exception {
        // Storage is denied, and the prompt is answered first with false (refused) and then with
        // null (interrupted). Both rounds must still end in success; events are cleared so that
        // each round reads only its own result.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        for (Boolean answer : new Boolean[] {false, null}) {
            player.grantsPermissions = answer;
            init();
            assertEquals("init.onSuccess(onSuccess)", result());
            player.events.clear();
        }
    }

    @Test
    public void announcementComesBeforeTheUpdateOffer() throws Exception {
        // The announcement must come first, showing its server page. Its cancel leads on to the
        // update dialog, whose cancel ends Init with success.
        player.server.announce(player.server.baseUrl() + "/notice");
        player.server.offerUpdate(2, "1.1", "新版本", false, "game-1.1.apk", "apk".getBytes());
        init();
        player.until("the announcement", () -> player.view(R.id.ag_init_webview) != null);
        assertEquals(player.server.baseUrl() + "/notice", shadowOf((WebView) player.view(R.id.ag_init_webview)).getLastLoadedUrl());
        player.tap(R.id.ag_iv_cancle);
        player.until("the update dialog", () -> text(R.id.ag_tv_explain) != null);
        player.tap(R.id.ag_iv_cancle);
        assertEquals("init.onSuccess(onSuccess)", result());
    }

    @Test
    public void anAnnouncementWithoutAPageGoesOnToTheUpdateOffer() throws Exception {
        // An empty page URL must not stop the flow: the update dialog follows directly.
        player.server.announce("");
        player.server.offerUpdate(2, "1.1", "新版本", false, "game-1.1.apk", "apk".getBytes());
        init();
        player.until("the update dialog", () -> text(R.id.ag_tv_explain) != null);
        player.tap(R.id.ag_iv_cancle);
        assertEquals("init.onSuccess(onSuccess)", result());
    }

    @Test
    public void forcedUpdateDownloadsChecksAndInstalls() throws Exception {
        byte[] apk = "the new game".getBytes();
        // A forced offer hides the cancel icon (INVISIBLE), so the only way on is to update.
        player.server.offerUpdate(2, "2.0", "必须更新", true, "game-2.0.apk", apk);
        init();
        player.until("the update dialog", () -> text(R.id.ag_tv_explain) != null);
        assertEquals(View.INVISIBLE, player.view(R.id.ag_iv_cancle).getVisibility());
        player.tap(R.id.ag_btn_update);
        // The installer is the most recent ACTION_VIEW intent, and it must carry the APK MIME
        // type.
        player.until("the installer", () -> !player.started.isEmpty()
                && Intent.ACTION_VIEW.equals(player.started.get(player.started.size() - 1).getAction()));
        Intent install = player.started.get(player.started.size() - 1);
        assertEquals("application/vnd.android.package-archive", install.getType());
        // No callback yet: Init waits for the installer's result.
        assertTrue(player.events.isEmpty());
        // The player backs out of the installer.
        AGInitAndUpdateActivity screen = player.screen(AGInitAndUpdateActivity.class);
        // Backing out of the installer with RESULT_CANCELED still ends Init with success.
        shadowOf(screen).receiveResult(install, Activity.RESULT_CANCELED, null);
        assertEquals("init.onSuccess(onSuccess)", result());
    }

    @Test
    public void anOlderPackageUnderTheSameNameIsDeletedNotResumed() throws Exception {
        // Three launches all use game.apk, with version codes 2, 3 and 4. Launch 0 installs the
        // old bytes. Launch 1 finds that file left over and reports a check failure. Launch 2
        // downloads the new bytes afresh.
        String[] packages = {"the old game", "the new game, version 3", "the new game, version 3"};
        for (int launch = 0; launch < packages.length; launch++) {
            player.server.offerUpdate(2 + launch, "2." + launch, "更新", false, "game.apk", packages[launch].getBytes());
            init();
            player.until("the update dialog", () -> text(R.id.ag_tv_explain) != null);
            player.tap(R.id.ag_btn_update);
            if (launch == 1) {
                // The old package does not match the new checksum: it is deleted, not appended to.
                assertEquals("init.onSuccess(文件校验失败)", result());
            } else {
                player.until("the installer", () -> !player.started.isEmpty()
                        && Intent.ACTION_VIEW.equals(player.started.get(player.started.size() - 1).getAction()));
                shadowOf(player.screen(AGInitAndUpdateActivity.class)).receiveResult(
                        player.started.get(player.started.size() - 1), Activity.RESULT_CANCELED, null);
                // The file under AnGuo on external storage must hold exactly this launch's bytes
                // and nothing left from an earlier download.
                assertEquals(packages[launch], new String(Files.readAllBytes(new File(
                        Environment.getExternalStorageDirectory(), "AnGuo/game.apk").toPath())));
                assertEquals("init.onSuccess(onSuccess)", result());
            }
            // Clearing the events and started intents, then pumping, lets the next launch read
            // only its own results.
            player.events.clear();
            player.started.clear();
            player.pump();
        }
    }

    @Test
    public void downloadWithWrongMd5IsNotInstalled() throws Exception {
        player.server.offerUpdate(2, "2.0", "更新", false, "game-2.0.apk", "the new game".getBytes());
        // The served file differs from the bytes the offer was built from, so the check fails.
        // Init still reports success, a toast gives the message, and no installer may start.
        player.server.serveFile("game-2.0.apk", "a damaged download".getBytes());
        init();
        player.until("the update dialog", () -> text(R.id.ag_tv_explain) != null);
        player.tap(R.id.ag_btn_update);
        assertEquals("init.onSuccess(onSuccess)", result());
        assertEquals("文件有误,安装失败...22", ShadowToast.getTextOfLatestToast());
        assertTrue(player.started.stream().noneMatch(i -> Intent.ACTION_VIEW.equals(i.getAction())));
    }

    @Test
    public void noNetworkReportsFailedWhenTheDialogCloses() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Activity.CONNECTIVITY_SERVICE);
        // Both network types are disconnected, so the init screen finds no network.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                android.net.NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, false));
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(
                android.net.NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, false));
        init();
        player.until("the error dialog", () -> text(R.id.ag_tv_error_msg_remind) != null);
        assertEquals("网络不可用，请检查网络设置", player.text(R.id.ag_tv_error_msg_remind));
        // Cancelling the error dialog is what makes Init report failure, and SdkConfig must be
        // left with no third-party info.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().cancel();
        assertEquals("init.onFailed(onFailed)", result());
        assertNull(SdkConfig.thirdPartyInfo);
    }
}
