/*
 * Shows a payment confirmation screen for an order read from the launching Intent, lets the user
 * apply a red packet chosen in another screen, and submits the payment through ApiClient. Replies
 * come back through OnCallBack. A user-info reply leads to a no-balance dialog, a password dialog,
 * a direct payment within the password-free limit, or a prompt to set a password. A pay reply
 * either opens AGPayBillDetailActivity or shows an error and reports failure to
 * SdkConfig.payCallBack. The int field state links these steps: submitPassword, OnCallBack and
 * onResume set it before calling checkPermissions, and onPermissionsReady switches on it to pick a
 * delayed FirstPayCheckRunnable or a payOrder call with or without the password.
 */
package com.quatavo.sdk.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quatavo.sdk.bean.PayBalance;
import com.quatavo.sdk.bean.PayInfo;
import com.quatavo.sdk.bean.PayInitResultData;
import com.quatavo.sdk.bean.PayResultDataOrder;
import com.quatavo.sdk.bean.PayResultInfo;
import com.quatavo.sdk.bean.PayUserInfoResultInfo;
import com.quatavo.sdk.core.SdkConfig;
import com.quatavo.sdk.core2.ResponseParser;
import com.quatavo.sdk.core2.SdkUtil;
import com.quatavo.sdk.manager.ActionResult;
import com.quatavo.sdk.manager.AGCallBack;
import com.quatavo.sdk.manager.ApiClient;
import com.quatavo.sdk.manager.RequestAction;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class AGPaySureActivity extends AGBasicActivity implements AGCallBack {
    private LinearLayout redPacketLayout;
    private TextView moneyText;
    private TextView orderNumText;
    private TextView goodsNameText;
    /**
     * Text of the chosen red packet's balance, always ending in "元" once a packet has been picked;
     * empty until then.
     */
    private String redPacketBalance = "";
    private ImageView redPacketArrow;
    private TextView redPacketUseText;
    /**
     * Order amount exactly as PayInfo gave it; the red packet deduction is never applied here,
     * only to money.
     */
    private float fee = 0;
    /**
     * Amount actually to pay, rounded to two decimals: the fee at first, then the fee minus the
     * applied red packet. OnCallBack compares it against the account balance and the password-free
     * limit.
     */
    float money;
    float passportBalance;
    Button payButton;
    PayInfo payInfo;
    PayInitResultData initResult;
    private AlertDialog errorDialog;
    View errorDialogView;
    EditText pwdEdit;
    /**
     * Step for onPermissionsReady: -1 does nothing, 0 and 3 schedule FirstPayCheckRunnable, 1 pays
     * with the password, 2 pays without one.
     */
    int state = -1;
    private Button pwdSureButton;
    private TextView forgetPwdText;
    private TextView pwdGiveUpText;
    private TextView descriptionText;
    private TextView balanceText;
    private Button noBalanceGiveUpButton;
    private Button rechargeButton;
    private TextView giveUpWrongText;
    private TextView giveUpText;
    /**
     * Order token from the init result, passed to every payOrder call; it stays null if no init
     * result was supplied.
     */
    String token;
    AlertDialog giveUpDialog;
    private View dialogView;
    /**
     * Stripped red packet id sent with payOrder; empty means no packet is applied.
     */
    String redPacketId="";
    /**
     * Password last typed into the password dialog, kept here so that state 1 can send it after
     * the permission check.
     */
    String password="";

    @Override
    protected final void initContent() {
        applyOrientation();
        /** 得到要加载的布局 */
        int layoutId = SdkUtil.getResourceId(getBaseContext(),"layout",
                "ag_pay_sure");
        titleBarView = layoutInflater.inflate(layoutId, null);
        /** 设置当前要初始化的页面布局 */
        setContentView(titleBarView);
        // Both extras use the key package name plus the class's simple name, so the sender must
        // build the same key; either may be absent, which is why they are null-checked below.
        initResult = (PayInitResultData) getIntent().getParcelableExtra(getPackageName()+ PayInitResultData.class.getSimpleName());

        payInfo = getIntent().getParcelableExtra(getPackageName() + PayInfo.class.getSimpleName());
        // Publishes this instance in a static SdkConfig field where code outside this class can
        // reach it.
        SdkConfig.paySureActivity = AGPaySureActivity.this;

        /** 初始化控件等等 */
        initTitleBar();
        orderNumText = (TextView) titleBarView
                .findViewById(SdkUtil.getResourceId(getBaseContext(),"id", "ag_tv_order_num"));
        moneyText = (TextView) titleBarView
                .findViewById(SdkUtil.getResourceId(getBaseContext(),"id", "ag_tv_money"));
        goodsNameText = (TextView) titleBarView
                .findViewById(SdkUtil.getResourceId(getBaseContext(),"id", "ag_tv_goods_name"));
        redPacketLayout = (LinearLayout) titleBarView
                .findViewById(SdkUtil.getResourceId(getBaseContext(),"id", "ag_ll_red_packet_use"));
        payButton = (Button) titleBarView
                .findViewById(SdkUtil.getResourceId(getBaseContext(),"id", "ag_btn_pay_sure"));
        if (payInfo != null) {
            fee = payInfo.getFee();
            // Rounds the fee to two decimals, e.g. 9.999 becomes 10.0. The label then shows the
            // float's own text ("10.0元"), not "10.00".
            money = formatMoney(fee);
            moneyText.setText(money + "元");
            goodsNameText.setText(payInfo.getSubject());
            // The button copies the label, e.g. "支付  10.0元"; onActivityResult later rewrites it
            // when a red packet is applied.
            payButton.setText("支付  " + moneyText.getText().toString().trim());
        }
        if (initResult != null) {
            token = initResult.getToken();
            orderNumText.setText(initResult.getOrderId());
        }
        closeButton.setOnClickListener(new CancelPayClickListener(this));

        payButton.setOnClickListener(new PayConfirmClickListener(this));
        redPacketLayout.setOnClickListener(new RedPacketSelectClickListener(this));
        hideBackButton();
        setTitleText(getResources().getString(SdkUtil.getResourceId(getBaseContext(),"string", "ag_pay_red_packet_tv14")));
    }


    @Override
    final void onPermissionsReady() {
        // Any state not listed, including the initial -1, falls through and does nothing.
        switch (state) {
            case 0:
                // Waits two seconds before the first payment check runs.
                new Handler().postDelayed(new FirstPayCheckRunnable(this), 2000);
                break;
            case 1:
                if (progressBar != null && !progressBar.isShowing()) {
                    progressBar.show(" 正在确认支付结果...");
                }
                // Sends the password stored by submitPassword together with the chosen red packet
                // id.
                ApiClient.payOrder(token, redPacketId, password, "",AGPaySureActivity.this);
                break;
            case 2:
                // Password-free payment: OnCallBack picks this state when the amount is within the
                // password-free limit, so an empty password is sent.
                ApiClient.payOrder(token, redPacketId, "", "",AGPaySureActivity.this);
                break;
            case 3://隐式登录返回支付操作
                if (progressBar != null && !progressBar.isShowing()) {
                    progressBar.show(" 正在确认支付结果...");
                }
                // Longer five-second delay, with the progress message already showing, before
                // checking again after returning to the screen.
                new Handler().postDelayed(new FirstPayCheckRunnable(this), 5000);
                break;
        }
    }



    /**
     * 放弃支付确认弹窗
     */
    protected final View showGiveUpDialog() {
        // One dialog object is reused across calls, but a fresh layout is inflated and its
        // listeners are rebound on each call.
        if (giveUpDialog == null) {
            giveUpDialog = new AlertDialog.Builder(this).create();
        }
        giveUpDialog.setCanceledOnTouchOutside(false);
        /** 获取给定的Layout对象 */
        int layoutId = SdkUtil.getResourceId(getBaseContext(),"layout", "ag_pay_dialog_give_up");
        View view = layoutInflater.inflate(layoutId, null);
        // show() comes before the window setup, so the inflated layout replaces the content the
        // dialog builds when first shown.
        giveUpDialog.show();
        giveUpDialog.getWindow().setWindowAnimations(
                SdkUtil.getResourceId(getBaseContext(),"style", "ag_dialogWindowAnim"));
        giveUpDialog.getWindow().setGravity(Gravity.CENTER);
        giveUpDialog.getWindow().setContentView(view);// 显示给定的Layout
        giveUpWrongText = (TextView) view
                .findViewById(SdkUtil.getResourceId(getBaseContext(),"id", "ag_tv_pay_give_up_wrong"));
        giveUpText = (TextView) view.findViewById(SdkUtil.getResourceId(getBaseContext(),"id", "ag_tv_pay_give_up"));
        giveUpWrongText.setOnClickListener(new DismissClickListener(this));
        giveUpText.setOnClickListener(new ClosePayClickListener(this));
        return view;
    }

    /**
     * Builds and shows a new dialog on each call. The dialog is stored as the view's tag so that
     * callers such as showPwdOpenDialog can dismiss it later.
     */
    private View createDialogView(String layoutId){
        AlertDialog.Builder builder = new AlertDialog.Builder(AGPaySureActivity.this);
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);

        View view = layoutInflater.inflate(SdkUtil.getResourceId(getBaseContext(),"layout", layoutId), null);


        dialog.show();
        dialog.getWindow().setWindowAnimations(
                SdkUtil.getResourceId(getBaseContext(),"style", "ag_dialogWindowAnim"));
        dialog.getWindow().setGravity(Gravity.CENTER);
        // AlertDialog sets this flag when it finds no text input, which would keep the soft
        // keyboard from showing. Clearing it lets password fields in these layouts bring up the
        // keyboard.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setContentView(view);// 显示给定的Layout
        view.setTag(dialog);
        return view;

    }

    /**
     * 开通支付密码弹窗
     */
    protected final void showPwdOpenDialog() {

        View view = createDialogView("ag_pay_dialog_pwd_open2");
        // Recovers the dialog that createDialogView stored in the tag so that the back image can
        // dismiss it.
        AlertDialog openDialog = (AlertDialog)view.getTag();
        ImageView backImg = (ImageView) view.findViewById(SdkUtil.getResourceId(getBaseContext(), "id", "ag_pay_back"));
        EditText pwdEdit = (EditText) view.findViewById(SdkUtil.getResourceId(getBaseContext(),"id", "ag_pay_pwd_open"));
        Button openBtn = (Button) view.findViewById(SdkUtil.getResourceId(getBaseContext(),"id", "ag_btn_open_pwd"));
        backImg.setOnClickListener(new DismissDialogClickListener(openDialog));
        openBtn.setOnClickListener(new PaySureTextClickListener(this,pwdEdit));
    }


    final void showErrorDialog() {
        // Does nothing when createErrorDialogView has not yet created the dialog, or when the
        // dialog is already on screen.
        if (errorDialog != null && !errorDialog.isShowing()) {
            errorDialog.show();
            errorDialog.getWindow().setWindowAnimations(
                    SdkUtil.getResourceId(getBaseContext(),"style", "ag_dialogWindowAnim"));
            errorDialog.getWindow().setGravity(Gravity.CENTER);
            errorDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            // Uses errorDialogView, so that field must be filled (as submitPassword does) before
            // this is called.
            errorDialog.getWindow().setContentView(errorDialogView);// 显示给定的Layout
        }
    }
    /**
     * @return 错误提示弹窗的布局
     */
    public final View createErrorDialogView() {
        // The dialog is created once with the ag_init_dialog style and kept. Each call only
        // inflates a new layout for it.
        if (errorDialog == null) {
            errorDialog = new AlertDialog.Builder(this,
                    SdkUtil
                            .getResourceId(getApplicationContext(), "style", "ag_init_dialog")).create();
        }
        errorDialog.setCanceledOnTouchOutside(true);
        /** 获取给定的Layout对象 */
        int layoutId = SdkUtil.getResourceId(getApplicationContext(), "layout",
                "ag_card_error_msg");
        View view = layoutInflater.inflate(layoutId, null);
        // Reassigns the inherited errorMessageView, so later setText calls on it write into this
        // layout until something else reassigns it.
        errorMessageView = (TextView) view.findViewById(SdkUtil
                .getResourceId(getApplicationContext(), "id", "ag_tv_error_msg_remind"));

        return view;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 111 only closes the current dialog; 1000 carries a red packet choice.
        if (resultCode == Activity.RESULT_OK && requestCode == 111) {
            dismissDialog();
        }

        if (resultCode == Activity.RESULT_OK && requestCode == 1000) {
            // 红包余额 红包id
            if (data != null) {
                redPacketBalance = data.getStringExtra("tv_red_packet_balance");
                redPacketId = data.getStringExtra("tv_red_packet_id");
                // The picker sends the id with an "ID: " prefix, which is stripped before it is
                // stored and sent to payOrder.
                redPacketId = redPacketId.replace("ID: ", "");
                if(!SdkUtil.isBlank(redPacketBalance) && !SdkUtil.isBlank(redPacketId)){
                    // A balance sent as "5" becomes "5元", so the unit-stripping parses below can
                    // drop the last character.
                    if (redPacketBalance != null && !(redPacketBalance.contains("元"))) {
                        redPacketBalance = redPacketBalance + "元";
                    }

                    // 换图片
                    redPacketArrow = (ImageView) titleBarView
                            .findViewById(SdkUtil.getResourceId(getBaseContext(), "id", "ag_iv_red_packet_arrow"));
                    // Once a packet is applied the arrow is hidden and the amount text takes its
                    // place, with the 10 dp right margin set below.
                    redPacketArrow.setVisibility(View.GONE);
                    // 文字颜色
                    redPacketUseText = (TextView) titleBarView
                            .findViewById(SdkUtil.getResourceId(getBaseContext(), "id", "ag_tv_red_packet_use"));
                    if (!SdkUtil.isBlank(redPacketBalance) && redPacketBalance.contains("元")) {
                        // The deduction is capped at the fee. With fee 3 and balance "5元" the
                        // label shows "3.0元"; with fee 10 it shows "5元".
                        if (fee < Float.valueOf(redPacketBalance.substring(0, redPacketBalance.length() - 1))) {
                            redPacketUseText.setText(fee + "元");
                        } else {
                            redPacketUseText.setText(redPacketBalance);
                        }
                    }
                    redPacketUseText.setTextSize(18.0f);
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) redPacketUseText.getLayoutParams();
                    lp.rightMargin = SdkUtil.dpToPx(SdkConfig.appContext, 10.0f);
                    redPacketUseText.setLayoutParams(lp);
                    redPacketUseText.setTextColor(Color
                            .parseColor(getResources().getString(SdkUtil.getResourceId(getBaseContext(), "color", "ag_color_green"))));

                    if (redPacketUseText != null && moneyText != null) {
                        float redPacket = 0;
                        if (redPacketUseText.getText().toString().trim().contains("元")) {
                            // Parses the label back by dropping the trailing "元", so the amount
                            // deducted is the capped value shown rather than the raw balance.
                            redPacket = Float.valueOf(redPacketUseText.getText().toString().trim().substring(0, redPacketUseText.getText().toString().length() - 1));
                        }
                        // Example: fee 10 and label "5元" give money 5.0; fee 3 and label "3.0元"
                        // give 0.0.
                        money=fee-redPacket;
                        money = formatMoney(money);
                        Float totalMoney = Float.valueOf(moneyText.getText().toString().trim()
                                .substring(0, moneyText.getText().toString().length() - 1));
                        Float redMoney = Float.valueOf(redPacketUseText.getText().toString().trim()
                                .substring(0, redPacketUseText.getText().toString().length() - 1));
                        // The button total comes from the displayed order amount minus the
                        // displayed deduction. If the deduction is larger the button shows "0元"
                        // instead of a negative sum.
                        if (totalMoney >= redMoney) {
                            if (payButton != null) {
                                payButton.setText("支付  " + formatMoney(totalMoney - redMoney) + "元");
                            }
                        } else {
                            if (payButton != null) {
                                payButton.setText("支付  " + "0元");
                            }
                        }
                    }
                }

            }
        }
    }

    /*
     * 两位小数
     */
    private static float formatMoney(float money) {
        // Locale.US makes '.' the decimal separator so that Float.valueOf can parse the result in
        // any device locale. The ".00" pattern prints 0.5 as ".50", which Float.valueOf still
        // accepts as 0.5.
        DecimalFormat decimalFormat = new DecimalFormat(".00", new DecimalFormatSymbols(Locale.US));
        return Float.valueOf(decimalFormat.format(money));
    }

    @Override
    public void OnCallBack(RequestAction action, ActionResult result) {
        // The pay button becomes clickable again and the progress bar closes on every reply,
        // whatever its outcome.
        payButton.setClickable(true);
        if (progressBar != null && progressBar.isShowing()) {
            progressBar.disMissMyProgressBar();
        }
        // Code -1 shows the network-timeout text and returns before any action-specific handling.
        if (result.code == -1) {
            errorMessageView.setText(SdkUtil.getResourceId(getApplicationContext(), "string", "ag_link_network_timeout"));
            showDialog(errorView);
            return;
        }
        switch (action) {
            case ACTION_PAYMAKEDEAL:
                if (result != null && !SdkUtil.isBlank(result.response)) {
                    PayResultInfo resultInfo = ResponseParser.parsePayResult(result.response);
                    if (resultInfo != null) {
                        String errno = resultInfo.getErrno();
                        // Success needs both errno "0" and an order whose payResult is "0". Every
                        // other branch reports onFail("fail") and shows an error: the server's
                        // errmsg when errno is not "0", otherwise "支付失败".
                        if ("0".equals(errno)) {
                            dismissDialog();
                            if (resultInfo.getData() != null) {
                                resultInfo.getData().getToken();
                                PayResultDataOrder order = resultInfo.getData().getOrder();
                                if (order != null) {
                                    String payResult = order.getPayResult();
                                    if ("0".equals(payResult)) {
                                        /** 支付成功跳转到账单明细 */
                                        Intent intent = new Intent(getBaseContext(), AGPayBillDetailActivity.class);
                                        // The order goes to the bill detail screen under the same
                                        // package-plus-simple-name key scheme. This screen then
                                        // finishes, so Back does not return to it.
                                        intent.putExtra(getPackageName() + PayResultDataOrder.class.getSimpleName(), order);
                                        startActivity(intent);
                                        finish();
                                    } else {
                                        if (SdkConfig.payCallBack != null) {
                                            SdkConfig.payCallBack.onFail("fail");
                                        }
                                        errorView = createErrorView();
                                        errorMessageView.setText("支付失败");
                                        showDialog(errorView);
                                    }
                                } else {
                                    if (SdkConfig.payCallBack != null) {
                                        SdkConfig.payCallBack.onFail("fail");
                                    }
                                    errorView = createErrorView();
                                    errorMessageView.setText("支付失败");
                                    showDialog(errorView);

                                }
                            } else {
                                if (SdkConfig.payCallBack != null) {
                                    SdkConfig.payCallBack.onFail("fail");
                                }
                                errorView = createErrorView();
                                errorMessageView.setText("支付失败");
                                showDialog(errorView);

                            }
                        } else {
                            if (SdkConfig.payCallBack != null) {
                                SdkConfig.payCallBack.onFail("fail");
                            }
                            errorView = createErrorView();
                            errorMessageView.setText(resultInfo.getErrmsg());
                            showDialog(errorView);
                        }
                    } else {
                        if (SdkConfig.payCallBack != null) {
                            SdkConfig.payCallBack.onFail("fail");
                        }
                        errorView = createErrorView();
                        errorMessageView.setText("支付失败");
                        showDialog(errorView);

                    }
                } else {
                    if (SdkConfig.payCallBack != null) {
                        SdkConfig.payCallBack.onFail("fail");
                    }
                    errorView = createErrorView();
                    errorMessageView.setText("支付失败");
                    showDialog(errorView);
                }
                break;
            case ACTION_PAYUSERINFO:
                if (result != null && !SdkUtil.isBlank(result.response)) {
                    PayUserInfoResultInfo payUserInfoResult = ResponseParser.parsePayUserInfoResult(result.response);
                    if (payUserInfoResult != null) {
                        String errno = payUserInfoResult.getErrno();
                        if ("0".equals(errno)) {
                            if (payUserInfoResult.getData() != null) {
                                PayBalance balance = payUserInfoResult.getData().getMy_balance();
                                if (balance != null) {
                                    // The balance is compared against money, the amount left after
                                    // any red packet, not the raw fee.
                                    passportBalance = Float.valueOf(balance.getPassportAccountBalance());
                                    // Example: money 12.0 and balance 3.5 open the no-balance
                                    // dialog showing "3.5元", and no payment is sent.
                                    if (money > passportBalance) {
                                        dialogView = inflateDialogView(SdkUtil
                                                .getResourceId(getBaseContext(), "layout", "ag_pay_dialog_no_balance"),this);
                                        balanceText = (TextView) dialogView.findViewById(SdkUtil.getResourceId(getBaseContext(),"id", "ag_tv_pay_balance"));
                                        noBalanceGiveUpButton = (Button) dialogView
                                                .findViewById(SdkUtil.getResourceId(getBaseContext(),"id", "ag_btn_pay_no_balance_give_up"));
                                        rechargeButton = (Button) dialogView
                                                .findViewById(SdkUtil.getResourceId(getBaseContext(),"id", "ag_btn_pay_no_balance_now_recharge"));
                                        noBalanceGiveUpButton.setOnClickListener(new PayOptionsClickListener(this));
                                        rechargeButton.setOnClickListener(new CashPayClickListener(this));

                                        showDialog(dialogView);
                                        balanceText
                                                .setText(passportBalance + "元");
                                        return;
                                    } else if ("1".equals(balance.getExistPayPassword())) {//1：有支付密码
                                        // 免密额度内直接支付
                                        if ("1".equals(balance.getPassportPayPasswordStatus())
                                                && money <= Float.valueOf(balance.getPassportPayPasswordFee())) {
                                            state = 2;
                                            checkPermissions();
                                            return;
                                        } else {
                                            //弹出输密码框
                                            dialogView = inflateDialogView(SdkUtil
                                                    .getResourceId(getBaseContext(), "layout", "ag_pay_dialog_pwd"),this);
                                            pwdEdit = (EditText) dialogView
                                                    .findViewById(SdkUtil.getResourceId(getBaseContext(),"id", "ag_et_pwd"));
                                            pwdSureButton = (Button) dialogView
                                                    .findViewById(SdkUtil.getResourceId(getBaseContext(),"id", "ag_btn_sure"));

                                            forgetPwdText = (TextView) dialogView
                                                    .findViewById(SdkUtil.getResourceId(getBaseContext(),"id", "ag_tv_forget_pwd"));
                                            pwdGiveUpText = (TextView) dialogView
                                                    .findViewById(SdkUtil.getResourceId(getBaseContext(),"id", "ag_tv_give_up"));
                                            descriptionText = (TextView) dialogView
                                                    .findViewById(SdkUtil.getResourceId(getBaseContext(),"id", "ag_tv_descripte_little"));
                                            descriptionText.setText(getResources().getString(SdkUtil
                                                    .getResourceId(getBaseContext(), "string", "ag_pay_tv1")));

                                            //定义焦点监听
                                            pwdEdit.setOnFocusChangeListener(new PaySureFocusListener(this));
                                            //定义按钮监听
                                            pwdSureButton.setOnClickListener(new PaySureClickListener(this));
                                            forgetPwdText.setOnClickListener(new PayChannelClickListener(this));
                                            pwdGiveUpText.setOnClickListener(new ShowDialogClickListener(this));

                                            showDialog(dialogView);
                                            return;
                                        }
                                    } else if ("0".equals(balance.getExistPayPassword())) {
                                        // 提示设置支付密码
                                        View view = createDialogView("ag_pay_dialog_pwd_open");
                                        TextView nextTimeText = (TextView) view.findViewById(SdkUtil.getResourceId(getBaseContext(),"id", "ag_tv_next_say"));
                                        Button openNowBtn = (Button) view.findViewById(SdkUtil.getResourceId(getBaseContext(),"id", "ag_btn_open_pwd"));

                                        nextTimeText.setOnClickListener(new ReloadClickListener(this));
                                        openNowBtn.setOnClickListener(new OpenPayPasswordClickListener(this));
                                    }
                                } else {
                                    // These "没有数据" branches reuse the current errorView rather
                                    // than building a new one with createErrorView.
                                    errorMessageView.setText("没有数据");
                                    showDialog(errorView);
                                }
                            } else {
                                errorMessageView.setText("没有数据");
                                showDialog(errorView);
                            }
                        } else {
                            errorView = createErrorView();
                            errorMessageView.setText(payUserInfoResult.getErrmsg());
                            showDialog(errorView);
                        }
                    } else {
                        errorMessageView.setText("没有数据");
                        showDialog(errorView);
                    }
                } else {
                    errorMessageView.setText("没有数据");
                    showDialog(errorView);
                }
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before use, so only the first resume after it is set runs the
        // state-3 check.
        if (SdkConfig.rereadBalance) {
            SdkConfig.rereadBalance = false;
            state=3;
            checkPermissions();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 点击物理回退键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //支付取消回调
            if (SdkConfig.payCallBack != null) {
                SdkConfig.payCallBack.onCancel();
            }
            // Cancel is reported at once, and ShowBobbleRunnable follows after 500 ms. The key is
            // still passed on to the superclass.
            new Handler().postDelayed(new ShowBobbleRunnable(), 500);
        }
        return super.onKeyDown(keyCode, event);
    }

    /** 将支付状态重置为 0 */
    static void resetState(AGPaySureActivity activity, int newState) {
        // State 0 makes the next onPermissionsReady schedule FirstPayCheckRunnable after two
        // seconds.
        activity.state = 0;
    }

    /** 校验输入的支付密码后发起支付 */
    static void submitPassword(AGPaySureActivity activity, boolean checkInput, EditText pwdText) {
        String pwd = "";
        if (pwdText != null) {
            pwd = pwdText.getText().toString().trim();
            // The trimmed text is stored before validation, so rejected input still replaces the
            // saved password.
            activity.password = pwd;
        }
        // The error dialog layout is built only once and reused for later validation messages.
        if (activity.errorDialogView == null) {
            activity.errorDialogView = activity.createErrorDialogView();
        }
        // With checkInput false, or with no EditText, validation is skipped and the payment goes
        // ahead with the password currently stored.
        if (checkInput) {
            if (pwdText != null && SdkUtil.isBlank(pwd)) {
                activity.errorMessageView.setText("密码不能为空");
                activity.showErrorDialog();
                return;
            }
            // Lengths 5 to 12 inclusive pass: "1234" is rejected, "12345" is accepted.
            if (pwdText != null && (pwd.length() < 5 || pwd.length() > 12)) {
                activity.errorMessageView.setText("请输入5-12位支付密码");
                activity.showErrorDialog();
                return;
            }
        }
        // State 1 makes onPermissionsReady show the progress message and call payOrder with the
        // stored password.
        activity.state = 1;
        activity.checkPermissions();
    }
}
