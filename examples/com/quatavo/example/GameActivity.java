/*
 * Host activity that the launcher drives. onCreate builds the Pay, Settings and Logout buttons,
 * then calls Init. Init's success calls Login with the shared loginCallBack. A login success
 * records the username in signedIn and shows the float ball; a logout success clears signedIn.
 * pay() builds a fresh PayInfo on each click and records the outcome in lastPayResult. The
 * launcher reads signedIn and lastPayResult, clicks the buttons directly, and also passes
 * loginCallBack to Login itself.
 */
package com.quatavo.example;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import com.quatavo.sdk.bean.PayInfo;
import com.quatavo.sdk.bean.UserInfoLogin;
import com.quatavo.sdk.interfaces.InitCallBack;
import com.quatavo.sdk.interfaces.LoginCallBack;
import com.quatavo.sdk.interfaces.PayCallBack;
import com.quatavo.sdk.manager.AnGuoManager;

/**
 * A game's host activity: the part a game plays. It initialises the SDK, logs in when Init
 * succeeds, shows the float ball after login, and offers Pay, Settings and Logout buttons. Every
 * callback it receives is printed.
 */
public class GameActivity extends Activity {
    /**
     * Passed to Init as the game's secret.
     */
    static final String GAME_SECRET = "example-game-secret";
    Button payButton, settingsButton, logoutButton;
    /**
     * Counts Pay clicks; pay() derives each order's subject and fee from it.
     */
    int orders;
    /** The account the SDK last signed in, "" when none. */
    String signedIn = "";
    /** How the last payment ended: "success", "fail" or "cancel". */
    String lastPayResult = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        payButton = button(layout, "Pay");
        settingsButton = button(layout, "Settings");
        logoutButton = button(layout, "Logout");
        payButton.setOnClickListener(v -> pay());
        settingsButton.setOnClickListener(v -> AnGuoManager.Instance().Settings());
        logoutButton.setOnClickListener(v -> AnGuoManager.Instance().Logout());
        setContentView(layout);
        // Init runs after the layout is set, and Login is only called from its success callback,
        // so the login screen never opens before Init has succeeded.
        AnGuoManager.Instance().Init(this, GAME_SECRET, new InitCallBack() {
            public void onSuccess(String message) {
                print("InitCallBack.onSuccess(" + message + ")");
                AnGuoManager.Instance().Login(loginCallBack);
            }
            public void onFailed(String message) { print("InitCallBack.onFailed(" + message + ")"); }
            public void onCancel() { print("InitCallBack.onCancel()"); }
        });
    }

    /**
     * One instance serves both the Login made after Init and any later direct Login call. Every
     * login or logout therefore updates the same signedIn field.
     */
    final LoginCallBack loginCallBack = new LoginCallBack() {
        public void onLoginSuccess(UserInfoLogin user) {
            print("LoginCallBack.onLoginSuccess(uid=" + user.getUid() + ", username=" + user.getUsername() + ")");
            signedIn = user.getUsername();
            // The float ball is requested only after a successful login.
            AnGuoManager.Instance().isShowBobble(GameActivity.this, true);
        }
        public void onLoginFailed(String message) { print("LoginCallBack.onLoginFailed(" + message + ")"); }
        public void onLoginCancel() { print("LoginCallBack.onLoginCancel()"); }
        public void onLogoutSuccess(String message) {
            print("LoginCallBack.onLogoutSuccess(" + message + ")");
            signedIn = "";
        }
        public void onLogoutFailed(String message) { print("LoginCallBack.onLogoutFailed(" + message + ")"); }
        public void onLogoutCancel() { print("LoginCallBack.onLogoutCancel()"); }
    };

    void pay() {
        // Incrementing first makes the first order 1: "60 gems" for a fee of 6.0. The second order
        // is "120 gems" for 12.0.
        orders++;
        PayInfo info = new PayInfo();
        info.setGame("Example Game");
        info.setSubject(orders * 60 + " gems");
        info.setFee(orders * 6f);
        // The deal sequence comes from the current time in milliseconds, so clicks in different
        // milliseconds get different sequences.
        info.setDealSeq("deal-" + System.currentTimeMillis());
        info.setGameUserServer("hero|server-1");
        info.setGamesvr("server-1");
        info.setNotifyUrl("https://game.example/notify");
        info.setPkgid("");
        // Each order gets its own callback, and whichever outcome arrives overwrites
        // lastPayResult.
        AnGuoManager.Instance().Pay(info, new PayCallBack() {
            public void onSuccess(Object o) {
                print("PayCallBack.onSuccess(" + o + ")");
                lastPayResult = "success";
            }
            public void onFail(Object o) {
                print("PayCallBack.onFail(" + o + ")");
                lastPayResult = "fail";
            }
            public void onCancel() {
                print("PayCallBack.onCancel()");
                lastPayResult = "cancel";
            }
        });
    }

    private Button button(LinearLayout layout, String text) {
        Button button = new Button(this);
        button.setText(text);
        layout.addView(button);
        return button;
    }

    /**
     * The "[game]" prefix separates these lines from the launcher's output.
     */
    static void print(String line) {
        System.out.println("[game] " + line);
    }
}
