/*
 * Drives one scripted session of the example game through the SDK and checks each stage before
 * moving on. play() launches GameActivity, optionally accepts an update, adds accounts and
 * home-screen modules to player.server, then signs in, opens the personal center, switches
 * account, logs out and back in, and pays twice. Player holds the state every step reads: the
 * server, the screens opened (screens), the intents started (started), the pending events, and the
 * tap and type helpers. Each action is followed by until(), so the next step only runs once the
 * screen or callback it needs has arrived.
 */
package com.quatavo.example;

import com.quatavo.sdk.Player;
import com.quatavo.sdk.R;
import com.quatavo.sdk.activity.AGInitAndUpdateActivity;
import com.quatavo.sdk.activity.AGLoginActivity;
import com.quatavo.sdk.activity.AGPayBillDetailActivity;
import com.quatavo.sdk.activity.AGPersonalCenterActivity;
import com.quatavo.sdk.activity.AGPayCashActivity;
import com.quatavo.sdk.activity.AGPaySureActivity;
import com.quatavo.sdk.manager.AnGuoManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * Starts the example game under Robolectric against the stand-in server on loopback, and plays it
 * as a player would, printing each callback the game gets and each screen and dialog in front.
 * -Dexample.update=optional|forced makes the stand-in offer an update, which the player accepts.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleLauncher {

    @Test
    public void play() throws Exception {
        Player player = new Player();
        player.verbose = true;
        // The property defaults to "none". Any other value offers an update, and only "forced"
        // makes it forced (see the offerUpdate call).
        String update = System.getProperty("example.update", "none");
        if (!"none".equals(update)) {
            byte[] apk = "example game 1.1".getBytes();
            // The offer is version code 2, name "1.1", with release notes, the forced flag, the
            // file name, and the bytes from the line above as the download body.
            player.server.offerUpdate(2, "1.1", "Example Game 1.1: new levels", "forced".equals(update), "example-1.1.apk", apk);
        }
        GameActivity game = player.launch(GameActivity.class);
        // GameActivity.onCreate calls Init, which opens this screen; screen() waits for it and
        // returns it so the installer result can be delivered to it later.
        AGInitAndUpdateActivity init = player.screen(AGInitAndUpdateActivity.class);
        if (!"none".equals(update)) {
            player.until("the update dialog", () -> hasView(player, R.id.ag_btn_update));
            player.tap(R.id.ag_btn_update);
            // The installer is recognised as any started intent with ACTION_VIEW, which is what
            // ApkInstallThread sends with the downloaded APK's URI.
            player.until("the installer", () -> player.started.stream().anyMatch(i -> "android.intent.action.VIEW".equals(i.getAction())));
            System.out.println("[installer] " + player.started.get(player.started.size() - 1).getData()
                    + " (the download passed its MD5 check); the player closes the installer");
            // Feeding RESULT_CANCELED back for the last started intent delivers it to the init
            // screen's onActivityResult, as if the player had closed the installer. Without it,
            // init would wait on the installer.
            org.robolectric.Shadows.shadowOf(init).receiveResult(player.started.get(player.started.size() - 1),
                    android.app.Activity.RESULT_CANCELED, null);
        }
        // Two accounts the platform knows; the player mistypes the first password once.
        byte[] picture = java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("src/main/res/drawable/ag_msg.png"));
        // Only player1 gets float-ball info, built from the value register returns. player2 is
        // registered bare.
        player.server.accounts.setFloatInfo(player.server.accounts.register("player1", "pass111", ""), "2", "60", "200", "15", null, null);
        player.server.accounts.register("player2", "pass222", "");
        // The picture is the module's icon; the modules are what the home grid lists at the loop
        // below.
        player.server.accounts.addModule("msg", "消息", player.server.baseUrl() + "/msg", true, picture);
        player.server.accounts.addModule("password", "密码", "", false, null);
        // A mark of 0 lets any login screen opened since launch count, including the one Init's
        // Login opened.
        signIn(player, 0, "player1", "wrong-password");
        // This wait only ends if the first attempt is rejected with the password error text.
        player.until("the error", () -> player.text(R.id.ag_tv_error_msg_remind).contains("密码错误"));
        signIn(player, 0, "player1", "pass111");
        // An empty events queue means every pending callback has been handled, so signedIn is
        // final.
        player.until("the login", () -> player.events.isEmpty() && game.signedIn.equals("player1"));
        // A non-null background on the ball is taken as the unread badge.
        System.out.println("[example] the float ball is " + (player.ball() != null ? "shown" : "missing")
                + (player.ball() != null && player.ball().getBackground() != null ? ", with its unread badge" : ""));
        System.out.println("[player] taps the ball");
        AGPersonalCenterActivity home = player.openPersonalCenter();
        // The account experience text is empty until the personal center's loads have filled it,
        // so it marks the end of the refresh.
        player.until("the home screen's refresh", () -> !player.text(R.id.ag_tv_account_exp).isEmpty());
        android.widget.GridView grid = home.findViewById(R.id.ag_gridview);
        // Passing a null convertView makes the adapter build each cell afresh, so each module's
        // texts are read independently.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            System.out.println("[home] module " + i + ": " + Player.texts(grid.getAdapter().getView(i, null, grid)));
        }
        System.out.println("[home] " + Player.texts(home.getWindow().getDecorView()));
        player.tap(R.id.ag_title_close);
        player.until("the home screen to close", home::isFinishing);

        System.out.println("[example] Settings: switch to the second account");
        // Taking the mark before the click makes screenAfter skip the login screens opened earlier
        // and wait for the new one.
        int mark = player.screens.size();
        game.settingsButton.performClick();
        signIn(player, mark, "player2", "pass222");
        player.until("the second login", () -> game.signedIn.equals("player2"));

        System.out.println("[example] Logout, then Login again: the saved account signs in by itself");
        game.logoutButton.performClick();
        player.until("the logout", () -> game.signedIn.isEmpty());
        // Login is called directly with the game's own callback, so a success updates
        // game.signedIn. No login screen is expected, because the saved account signs in.
        AnGuoManager.Instance().Login(game.loginCallBack);
        player.until("the auto-login", () -> game.signedIn.equals("player2"));

        System.out.println("[example] Pay: order 1 with an empty wallet");
        mark = player.screens.size();
        game.payButton.performClick();
        player.screenAfter(mark, AGPaySureActivity.class);
        player.tap(R.id.ag_btn_pay_sure);
        // The no-balance dialog is recognised by its balance text being shown.
        player.until("the no-balance dialog", () -> player.view(R.id.ag_tv_pay_balance).isShown());
        player.tap(R.id.ag_btn_pay_no_balance_now_recharge);
        AGPayCashActivity cash = player.screen(AGPayCashActivity.class);
        System.out.println("[player] pays with 支付宝 at the cashier desk");
        player.tap(R.id.ag_btn_pay_sure);
        // Waiting for the cashier to finish before checking the dialog again ensures the dialog
        // seen is the one shown after the recharge attempt.
        player.until("the cashier to close", cash::isFinishing);
        player.until("the no-balance dialog again", () -> player.view(R.id.ag_tv_pay_balance).isShown());
        System.out.println("[player] gives the order up");
        player.tap(R.id.ag_btn_pay_no_balance_give_up);
        // Giving up takes two taps: the dialog's give-up button, then the confirm text. Only then
        // does PayCallBack.onCancel fire.
        player.tap(R.id.ag_tv_pay_give_up);
        player.until("the cancel", () -> player.events.isEmpty() && game.lastPayResult.equals("cancel"));

        System.out.println("[example] the stand-in credits 100 to player2's wallet (the harness's own call; billing never pays)");
        // The credit is made directly on the server's wallet, outside the payment flow, so order 2
        // finds a balance of 100.
        player.server.accounts.find("player2").wallet.credit("100");
        // With a pay password set, order 2 asks for it in a dialog, found by its forget-password
        // link being shown.
        player.server.accounts.find("player2").wallet.payPassword = "pay2222";
        System.out.println("[example] Pay: order 2, with the pay password");
        mark = player.screens.size();
        game.payButton.performClick();
        player.screenAfter(mark, AGPaySureActivity.class);
        player.tap(R.id.ag_btn_pay_sure);
        player.until("the password dialog", () -> player.view(R.id.ag_tv_forget_pwd).isShown());
        player.type(R.id.ag_et_pwd, "pay2222");
        player.tap(R.id.ag_btn_sure);
        player.screen(AGPayBillDetailActivity.class);
        System.out.println("[bill] " + Player.texts(player.screen(AGPayBillDetailActivity.class).getWindow().getDecorView()));
        player.tap(R.id.ag_title_close);
        // The payment success callback only arrives after the bill detail screen is closed.
        player.until("the payment", () -> game.lastPayResult.equals("success"));
        System.out.println("[example] wallet now " + player.server.accounts.find("player2").wallet.balance());
        player.stop();
    }

    /**
     * Waits for a login screen opened at or after mark, then fills both fields and taps login. It
     * does not wait for the outcome; each caller waits for its own result.
     */
    private static void signIn(Player player, int mark, String account, String password) {
        player.screenAfter(mark, AGLoginActivity.class);
        System.out.println("[player] types " + account + " / " + password + " and taps 登录");
        player.type(R.id.ag_et_account, account);
        player.type(R.id.ag_et_login_password, password);
        player.tap(R.id.ag_btn_login);
    }

    /**
     * Turns an AssertionError from player.view into false, so until() keeps polling instead of
     * failing while the dialog is not there yet.
     */
    private static boolean hasView(Player player, int id) {
        try {
            return player.view(id) != null;
        } catch (AssertionError e) {
            return false;
        }
    }
}
