package com.quatavo.sdk;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.content.FileProvider;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quatavo.sdk.activity.AGFindPasswordVerifyCodeActivity;
import com.quatavo.sdk.activity.AGLoginActivity;
import com.quatavo.sdk.activity.AGPersonalCenterActivity;
import com.quatavo.sdk.bean.PayInfo;
import com.quatavo.sdk.bobble.FloatBtnView;
import com.quatavo.sdk.bean.UserInfoLogin;
import com.quatavo.sdk.core.SdkConfig;
import com.quatavo.sdk.interfaces.InitCallBack;
import com.quatavo.sdk.interfaces.LoginCallBack;
import com.quatavo.sdk.interfaces.PayCallBack;
import com.quatavo.sdk.manager.AnGuoManager;
import com.quatavo.standin.PlatformServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BooleanSupplier;

/**
 * Plays the SDK as a game and a player would under Robolectric: starts the screens the SDK asks
 * for, lets time pass, reads and taps what is on screen. The stand-in server runs on loopback.
 */
public final class Player {
    public final PlatformServer server;
    public Activity game;
    public final List<Activity> screens = new ArrayList<Activity>();
    /** Every activity Intent the SDK started, in order, also those for screens outside the SDK. */
    public final List<Intent> started = new ArrayList<Intent>();

    public Player() throws Exception {
        this(Activity.class);
    }

    /** Starts the stand-in server, then the game's own activity. */
    public Player(Class<? extends Activity> gameType) throws Exception {
        server = new PlatformServer();
        SdkConfig.baseUrl = server.baseUrl();
        SdkConfig.initCallBack = null;
        SdkConfig.thirdPartyInfo = null;
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Each test has its own storage, but the FileProvider keeps the paths it first read in a static cache.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        launch(gameType);
    }

    /** How the player answers a permission prompt: allowed, denied for good (false) or interrupted (null). */
    public Boolean grantsPermissions = true;

    /** Lets the main thread run what is due, moving the clock on a little, and background threads work. */
    public void pump() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            started.add(intent);
            if (intent.getComponent() != null) {
                try {
                    Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                    screens.add(start(Robolectric.buildActivity(type, intent)));
                } catch (ClassNotFoundException e) {
                    throw new AssertionError(e);
                }
            }
        }
        // Screens that finished leave the stack; the one they uncover gets their result and resumes.
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> controller = stack.get(i);
            Activity finished = controller.get();
            if (!finished.isFinishing()) {
                continue;
            }
            boolean wasTop = i == stack.size() - 1;
            stack.remove(i);
            (wasTop ? controller.pause() : controller).stop().destroy();
            if (wasTop && !stack.isEmpty()) {
                ActivityController<? extends Activity> below = stack.get(stack.size() - 1);
                try {
                    shadowOf(below.get()).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                            shadowOf(finished).getResultIntent());
                } catch (RuntimeException notStartedForResult) {
                    // it was started without a request code
                }
                if (!below.get().isFinishing()) {
                    below.resume();
                }
            }
        }
        for (Activity screen : screens) {
            ShadowActivity.PermissionsRequest request = screen == null ? null : shadowOf(screen).getLastRequestedPermission();
            if (request != null && answered.add(request)) {
                // The player allows what the screen asks for, unless told otherwise.
                String[] asked = grantsPermissions == null ? new String[0] : request.requestedPermissions;
                int[] results = new int[asked.length];
                if (Boolean.TRUE.equals(grantsPermissions)) {
                    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
                } else {
                    Arrays.fill(results, PackageManager.PERMISSION_DENIED);
                }
                screen.onRequestPermissionsResult(request.requestCode, asked, results);
            }
        }
        if (verbose) {
            report();
        }
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }


    /** Every SDK callback the game got, in order, as "init.onSuccess(onSuccess)" and the like. */
    public final List<String> events = new ArrayList<String>();

    public final InitCallBack initCallBack = new InitCallBack() {
        public void onSuccess(String m) { events.add("init.onSuccess(" + m + ")"); }
        public void onFailed(String m) { events.add("init.onFailed(" + m + ")"); }
        public void onCancel() { events.add("init.onCancel()"); }
    };

    public final LoginCallBack loginCallBack = new LoginCallBack() {
        public void onLoginSuccess(UserInfoLogin u) {
            events.add("login.onLoginSuccess(" + u.getUid() + "," + u.getUsername() + ")");
        }
        public void onLoginFailed(String m) { events.add("login.onLoginFailed(" + m + ")"); }
        public void onLoginCancel() { events.add("login.onLoginCancel()"); }
        public void onLogoutSuccess(String m) { events.add("login.onLogoutSuccess(" + m + ")"); }
        public void onLogoutFailed(String m) { events.add("login.onLogoutFailed(" + m + ")"); }
        public void onLogoutCancel() { events.add("login.onLogoutCancel()"); }
    };

    public final PayCallBack payCallBack = new PayCallBack() {
        public void onSuccess(Object o) { events.add("pay.onSuccess(" + o + ")"); }
        public void onFail(Object o) { events.add("pay.onFail(" + o + ")"); }
        public void onCancel() { events.add("pay.onCancel()"); }
    };

    /** The game asks the SDK to take a payment for an order of that fee. */
    public void pay(float fee, String subject, String gameUserServer) {
        PayInfo info = new PayInfo();
        info.setGame("Test Game");
        info.setSubject(subject);
        info.setFee(fee);
        info.setDealSeq("deal-" + System.nanoTime());
        info.setGameUserServer(gameUserServer);
        info.setGamesvr("s1");
        info.setNotifyUrl("https://game.example/notify");
        AnGuoManager.Instance().Pay(info, payCallBack);
    }

    /** The newest event that starts with the prefix, waiting for it. */
    public String event(String prefix) {
        until(prefix, () -> events.stream().anyMatch(e -> e.startsWith(prefix)));
        String found = null;
        for (String e : events) {
            if (e.startsWith(prefix)) {
                found = e;
            }
        }
        return found;
    }

    /** Init as the game does, up to its callback. */
    public void init() {
        events.clear();
        AnGuoManager.Instance().Init(game, "game-secret", initCallBack);
        event("init.");
    }

    /** Login as a player does on the login screen, up to the login callback. */
    public String login(String account, String password) {
        return signIn(() -> AnGuoManager.Instance().Login(loginCallBack), account, password);
    }

    /** Signs another account in on the login screen that Settings opens, up to the login callback. */
    public String switchAccount(String account, String password) {
        return signIn(AnGuoManager.Instance()::Settings, account, password);
    }

    private String signIn(Runnable openLoginScreen, String account, String password) {
        events.clear();
        int mark = screens.size();
        openLoginScreen.run();
        screenAfter(mark, AGLoginActivity.class);
        type(R.id.ag_et_account, account);
        type(R.id.ag_et_login_password, password);
        tap(R.id.ag_btn_login);
        return event("login.");
    }

    /** The float ball in the game's window, or null. */
    public FloatBtnView ball() {
        ShadowWindowManagerImpl windows = Shadow.extract(game.getWindowManager());
        for (View view : windows.getViews()) {
            if (view instanceof FloatBtnView) {
                return (FloatBtnView) view;
            }
        }
        return null;
    }

    /** The player's finger on a view, at raw screen coordinates. */
    public static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /** Taps the float ball, waiting for the personal center it opens. */
    public AGPersonalCenterActivity openPersonalCenter() {
        int mark = screens.size();
        touch(ball(), MotionEvent.ACTION_DOWN, 2, 100);
        touch(ball(), MotionEvent.ACTION_UP, 2, 100);
        return screenAfter(mark, AGPersonalCenterActivity.class);
    }

    /** Opens an SDK screen by an Intent, as any caller of it would, waiting for it. */
    public <T extends Activity> T open(Class<T> type, Intent intent) {
        int mark = screens.size();
        game.startActivity(intent.setClass(game, type));
        return screenAfter(mark, type);
    }

    /** Prints each new screen, dialog and toast, as the player sees them. */
    public boolean verbose;
    private final Set<ShadowActivity.PermissionsRequest> answered = new HashSet<ShadowActivity.PermissionsRequest>();
    private int reportedScreens;
    private Dialog reportedDialog;
    private int reportedToasts;

    private void report() {
        for (; reportedScreens < screens.size(); reportedScreens++) {
            System.out.println("[screen] " + screens.get(reportedScreens).getClass().getSimpleName());
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog != reportedDialog) {
            reportedDialog = dialog;
            String text = texts(dialog.getWindow().getDecorView()).trim();
            if (!text.isEmpty()) {
                System.out.println("[dialog] " + text);
            }
        }
        for (; reportedToasts < ShadowToast.shownToastCount(); reportedToasts++) {
            System.out.println("[toast] " + ShadowToast.getTextOfLatestToast());
        }
    }

    /** The texts shown inside a view, in order. */
    public static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = texts(((ViewGroup) view).getChildAt(i));
                if (!text.isEmpty()) {
                    all.append(all.length() > 0 ? " | " : "").append(text);
                }
            }
        }
        return all.toString();
    }

    /** Starts a game activity of the given type, as the game's own launch would; it becomes the game. */
    public <T extends Activity> T launch(Class<T> gameType) {
        T launched = start(Robolectric.buildActivity(gameType));
        game = launched;
        return launched;
    }

    /** The activities alive, bottom to top, as one task: the top one is resumed, the rest paused. */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<ActivityController<? extends Activity>>();

    private <T extends Activity> T start(ActivityController<T> controller) {
        if (!stack.isEmpty() && !stack.get(stack.size() - 1).get().isFinishing()) {
            stack.get(stack.size() - 1).pause();
        }
        stack.add(controller);
        return controller.setup().get();
    }

    public void until(String what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 30000;
        while (!holds(done)) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            pump();
        }
    }

    /** A condition that reads a view not yet on screen is not met yet. */
    private static boolean holds(BooleanSupplier condition) {
        try {
            return condition.getAsBoolean();
        } catch (AssertionError notYet) {
            return false;
        }
    }

    /** The newest screen of that type that the SDK started, waiting for it. */
    public <T extends Activity> T screen(Class<T> type) {
        until(type.getSimpleName(), () -> last(type) != null);
        return last(type);
    }

    /** A screen of that type started after mark (a count of screens taken before), waiting for it. */
    public <T extends Activity> T screenAfter(int mark, Class<T> type) {
        until(type.getSimpleName(), () -> last(type) != null && screens.lastIndexOf(last(type)) >= mark);
        return last(type);
    }

    private <T extends Activity> T last(Class<T> type) {
        for (int i = screens.size() - 1; i >= 0; i--) {
            if (type.isInstance(screens.get(i))) {
                return type.cast(screens.get(i));
            }
        }
        return null;
    }

    /** A view by id in the newest dialog showing, or else in the newest screen still open. */
    public View view(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow().getDecorView().findViewById(id) != null) {
            return dialog.getWindow().getDecorView().findViewById(id);
        }
        for (int i = screens.size() - 1; i >= 0; i--) {
            if (!screens.get(i).isFinishing() && screens.get(i).findViewById(id) != null) {
                return screens.get(i).findViewById(id);
            }
        }
        fail("no view " + RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id) + " on screen");
        return null;
    }

    /** The code texted to the phone, once the screen says it was sent and the player closed that notice. */
    public String textedCode(String phone) {
        until("the code sent to " + phone, () -> text(R.id.ag_tv_error_msg_remind).contains(phone));
        closeDialog();
        return server.accounts.lastCode(phone);
    }

    /** On the find-password screen: proves the phone with the code texted to it, then taps next. */
    public void provePhone(String phone) {
        screen(AGFindPasswordVerifyCodeActivity.class);
        type(R.id.ag_et_input_bind_phone, phone);
        tap(R.id.ag_btn_obtain_verifycode);
        type(R.id.ag_et_input_verifycode, textedCode(phone));
        tap(R.id.ag_btn_next);
    }

    /** Sets a new password on the screen the phone check led to, waiting for it to close. */
    public void setNewPassword(Class<? extends Activity> screen, String password) {
        Activity set = screen(screen);
        type(R.id.ag_et_set_login_password, password);
        tap(R.id.ag_btn_sure);
        until("the new password", set::isFinishing);
    }

    /** The player closes the dialog in front, as a tap outside it or the back key would. */
    public void closeDialog() {
        ShadowDialog.getLatestDialog().cancel();
        pump();
    }

    public void tap(int id) {
        View v = view(id);
        assertNotNull(v);
        v.performClick();
        pump();
    }

    /** The back key, pressed and let go on that screen. */
    public void back(Activity screen) {
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        pump();
    }

    public String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    public void type(int id, String text) {
        ((TextView) view(id)).setText(text);
    }

    /** Takes the ball off the game and stops the stand-in server. */
    public void stop() {
        AnGuoManager.Instance().isShowBobble(game, false);
        server.stop();
    }
}
