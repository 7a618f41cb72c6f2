/*
 * Follows the game's pay call from the order to its result. setUp logs alice in with a pay
 * password on her wallet. Each test asks for an order and goes through the confirm screen into the
 * password dialog, the coupon list, the cashier desk or a bank page. Balances are read back from
 * her server-side wallet, and the game's callback is read as a "pay." event. Other tests cover a
 * German locale, closing the screen, a rejected token and a blank server string.
 */
package com.quatavo.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.ListView;

import com.quatavo.sdk.activity.AGPayActivity;
import com.quatavo.sdk.activity.AGPayBillDetailActivity;
import com.quatavo.sdk.activity.AGPayCashActivity;
import com.quatavo.sdk.activity.AGPayRedPacketActivity;
import com.quatavo.sdk.activity.AGPaySureActivity;
import com.quatavo.sdk.activity.AGPayWapActivity;
import com.quatavo.sdk.core.SdkConfig;
import com.quatavo.standin.Accounts;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.util.Locale;

/** J11-J13: pay an order from the wallet, with a coupon, and the cashier desk's recharge. */
@RunWith(RobolectricTestRunner.class)
public class PayTest {
    private Player player;
    private Accounts.Account alice;

    @Before
    public void setUp() throws Exception {
        player = new Player();
        alice = player.server.accounts.register("alice", "secret1", "");
        // The password dialog is checked against this value; payWithPassword sends either it or a
        // wrong one.
        alice.wallet.payPassword = "paypass1";
        player.init();
        player.login("alice", "secret1");
        // Login's events are dropped so each test reads only pay events.
        player.events.clear();
    }

    @After
    public void tearDown() {
        player.stop();
    }

    /**
     * Counts the screens before paying so that screenAfter finds the confirm screen this order
     * opened, then waits for its order number to be filled in.
     */
    private AGPaySureActivity order(float fee) {
        int mark = player.screens.size();
        player.pay(fee, "60 gems", "hero|s1");
        AGPaySureActivity sure = player.screenAfter(mark, AGPaySureActivity.class);
        player.until("the order", () -> !player.text(R.id.ag_tv_order_num).isEmpty());
        return sure;
    }

    /**
     * The forget-password link showing up marks the dialog as open.
     */
    private void payWithPassword(String password) {
        player.tap(R.id.ag_btn_pay_sure);
        player.until("the password dialog", () -> player.view(R.id.ag_tv_forget_pwd) != null);
        player.type(R.id.ag_et_pwd, password);
        player.tap(R.id.ag_btn_sure);
    }

    @Test
    public void payFromTheBalanceEndsInTheBill() {
        alice.wallet.credit("100");
        order(6f);
        assertEquals("支付  6.0元", player.text(R.id.ag_btn_pay_sure));
        payWithPassword("paypass1");
        AGPayBillDetailActivity bill = player.screen(AGPayBillDetailActivity.class);
        assertEquals("60 gems", player.text(R.id.ag_tv_goods_name));
        assertEquals("6.00", player.text(R.id.ag_tv_real_money));
        // 100 - 6 = 94.00. BigDecimal.equals also compares scale, so the expected value is written
        // 94.00, not 94.
        assertEquals(new BigDecimal("94.00"), alice.wallet.balance());
        player.tap(R.id.ag_title_close);
        // The success callback comes only once the bill is closed, and closing it finishes the
        // screen.
        assertEquals("pay.onSuccess(success)", player.event("pay."));
        assertTrue(bill.isFinishing());
    }

    @Test
    public void wrongPayPasswordFailsAndTakesNothing() {
        alice.wallet.credit("100");
        order(6f);
        payWithPassword("nottheone");
        assertEquals("pay.onFail(fail)", player.event("pay."));
        player.until("the message", () -> "支付密码错误".equals(player.text(R.id.ag_tv_error_msg_remind)));
        // The balance is still what was credited; nothing was taken.
        assertEquals(new BigDecimal("100"), alice.wallet.balance());
    }

    @Test
    public void couponLowersWhatThePlayerPays() throws Exception {
        alice.wallet.credit("10");
        // Coupon C1 is worth 5, so 6 - 5 = 1.0 is paid: the wallet goes from 10 to 9.00, and the
        // bill shows 5.00 taken off.
        alice.wallet.giveCoupon("C1", "新人红包", "5", "0");
        AGPaySureActivity sure = order(6f);
        player.tap(R.id.ag_ll_red_packet_use);
        AGPayRedPacketActivity packets = player.screen(AGPayRedPacketActivity.class);
        ListView list = packets.findViewById(R.id.ag_listview);
        // The row's texts are joined with " | ", and the fifth of them is the coupon ID.
        assertEquals("ID: C1", Player.texts(list.getChildAt(0)).split(" \\| ")[4]);
        list.performItemClick(list.getChildAt(0), 0, 0);
        player.until("the new total", () -> "支付  1.0元".equals(player.text(R.id.ag_btn_pay_sure)));
        payWithPassword("paypass1");
        player.screen(AGPayBillDetailActivity.class);
        assertEquals("5.00", player.text(R.id.ag_tv_reduce_money));
        assertEquals(new BigDecimal("9.00"), alice.wallet.balance());
    }

    @Test
    public void noBalanceLeadsToTheCashierAndAlipayLeavesItUnpaid() {
        AGPaySureActivity sure = order(6f);
        player.tap(R.id.ag_btn_pay_sure);
        // With nothing credited, the no-balance dialog shows 0.0.
        player.until("the no-balance dialog", () -> "0.0元".equals(player.text(R.id.ag_tv_pay_balance)));
        player.tap(R.id.ag_btn_pay_no_balance_now_recharge);
        AGPayCashActivity cash = player.screen(AGPayCashActivity.class);
        assertEquals("充值 6.0元", player.text(R.id.ag_btn_pay_sure));
        // Paying at the cashier without picking a type must close it and leave the order unpaid.
        player.tap(R.id.ag_btn_pay_sure);
        player.until("the cashier to close", cash::isFinishing);
        // Back on the confirm screen, which reads the balance again: still nothing to pay with.
        player.until("the balance read again", () -> player.server.requests.stream().filter("/AndroidApi/User/GetInfo"::equals).count() == 2);
        player.until("the no-balance dialog again", () -> player.view(R.id.ag_tv_pay_balance).isShown());
        assertEquals(BigDecimal.ZERO, alice.wallet.balance());
        // No pay callback may reach the game while the order is unpaid.
        assertTrue(player.events.isEmpty());
    }

    @Test
    public void amountsReadTheSameUnderACommaLocale() {
        Locale locale = Locale.getDefault();
        // The German locale writes 6.0 as 6,0, but both labels must still read 6.0. The default is
        // restored in finally so that other tests keep their locale.
        Locale.setDefault(Locale.GERMANY);
        try {
            order(6f);
            assertEquals("支付  6.0元", player.text(R.id.ag_btn_pay_sure));
            player.tap(R.id.ag_btn_pay_sure);
            player.until("the no-balance dialog", () -> player.view(R.id.ag_tv_pay_balance) != null);
            player.tap(R.id.ag_btn_pay_no_balance_now_recharge);
            player.screen(AGPayCashActivity.class);
            assertEquals("充值 6.0元", player.text(R.id.ag_btn_pay_sure));
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void bankPaymentOpensItsPage() {
        order(6f);
        player.tap(R.id.ag_btn_pay_sure);
        player.until("the no-balance dialog", () -> player.view(R.id.ag_tv_pay_balance) != null);
        player.tap(R.id.ag_btn_pay_no_balance_now_recharge);
        AGPayCashActivity cash = player.screen(AGPayCashActivity.class);
        ListView types = cash.findViewById(R.id.ag_listview);
        // Row 1 is the bank type; paying with it opens a web page under the server's /files/pay-R
        // path.
        types.performItemClick(types.getChildAt(1), 1, 1);
        player.tap(R.id.ag_btn_pay_sure);
        AGPayWapActivity wap = player.screen(AGPayWapActivity.class);
        String page = shadowOf((WebView) wap.findViewById(R.id.ag_webview)).getLastLoadedUrl();
        assertTrue(page, page.startsWith(player.server.baseUrl() + "/files/pay-R"));
    }

    @Test
    public void closingThePayScreenCancels() {
        AGPaySureActivity sure = order(6f);
        // Closing the confirm screen must report onCancel and finish that screen.
        player.tap(R.id.ag_title_close);
        assertEquals("pay.onCancel()", player.event("pay."));
        assertTrue(sure.isFinishing());
    }

    @Test
    public void rejectedTokenAsksForTheLoginPasswordAgain() {
        // The server refuses this token, so the pay screen asks for the login password; entering
        // it must log in again.
        SdkConfig.token = "a-stale-token";
        player.pay(6f, "60 gems", "hero|s1");
        player.screen(AGPayActivity.class);
        player.until("the password prompt", () -> player.view(R.id.ag_et_pwd).isShown());
        player.type(R.id.ag_et_pwd, "secret1");
        player.tap(R.id.ag_btn_sure);
        assertTrue(player.event("login.").startsWith("login.onLoginSuccess("));
    }

    @Test
    public void emptyGameUserServerIsRefused() {
        // A server string of a single space counts as empty and is refused with a message.
        player.pay(6f, "60 gems", " ");
        player.screen(AGPayActivity.class);
        player.until("the message", () -> "GameUserServer值不能为空".equals(player.text(R.id.ag_tv_error_msg_remind)));
    }
}
