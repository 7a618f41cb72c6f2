package com.quatavo.example;

import com.quatavo.sdk.Player;
import com.quatavo.sdk.R;
import com.quatavo.sdk.activity.AGInitAndUpdateActivity;
import com.quatavo.sdk.activity.AGLoginActivity;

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
        String update = System.getProperty("example.update", "none");
        if (!"none".equals(update)) {
            byte[] apk = "example game 1.1".getBytes();
            player.server.offerUpdate(2, "1.1", "Example Game 1.1: new levels", "forced".equals(update), "example-1.1.apk", apk);
        }
        GameActivity game = player.launch(GameActivity.class);
        AGInitAndUpdateActivity init = player.screen(AGInitAndUpdateActivity.class);
        if (!"none".equals(update)) {
            player.until("the update dialog", () -> hasView(player, R.id.ag_btn_update));
            player.tap(R.id.ag_btn_update);
            player.until("the installer", () -> player.started.stream().anyMatch(i -> "android.intent.action.VIEW".equals(i.getAction())));
            System.out.println("[installer] " + player.started.get(player.started.size() - 1).getData()
                    + " (the download passed its MD5 check); the player closes the installer");
            org.robolectric.Shadows.shadowOf(init).receiveResult(player.started.get(player.started.size() - 1),
                    android.app.Activity.RESULT_CANCELED, null);
        }
        player.screen(AGLoginActivity.class);
        System.out.println("[example] reached the login screen");
        player.stop();
    }

    private static boolean hasView(Player player, int id) {
        try {
            return player.view(id) != null;
        } catch (AssertionError e) {
            return false;
        }
    }
}
