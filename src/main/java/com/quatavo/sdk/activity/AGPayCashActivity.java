/*
 * Cashier screen for a top-up. It reads the pay-init result, order info, balance, target amount
 * and red-packet id from the launching Intent, shows the shortfall still to pay, and lists up to
 * three pay types. A confirm tap goes through queryPayment and onPermissionsReady, which lock the
 * button, show progress and post the submit runnable after a delay. The server reply arrives in
 * OnCallBack, which either starts AliPayThread for an "alipaysafe" payload or forwards the payload
 * and the same extras to AGPayWapActivity and then finishes. Amounts pass through formatMoney,
 * which rounds them to two decimals.
 */
package com.quatavo.sdk.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.quatavo.sdk.adapter.PayTypeAdapter;
import com.quatavo.sdk.bean.PayInfo;
import com.quatavo.sdk.bean.PayInitResultData;
import com.quatavo.sdk.bean.PayInitResultDataPayTyps;
import com.quatavo.sdk.bean.PayRechargeResultInfo;
import com.quatavo.sdk.core2.ResponseParser;
import com.quatavo.sdk.core2.SdkUtil;
import com.quatavo.sdk.manager.ActionResult;
import com.quatavo.sdk.manager.AGCallBack;
import com.quatavo.sdk.manager.RequestAction;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

public class AGPayCashActivity extends AGBasicActivity implements AGCallBack {
	
	private PayInitResultData payInitResult;
	private PayInfo payInfo;
	LinearLayout cashCheckMoreLayout;
	Button rechargeSureButton;
	ListView payTypeListView;
	List<PayInitResultDataPayTyps> payTypes;
	/**
	 * Index of the chosen pay type. It starts at the first entry, is handed to the adapter, and
	 * picks the name used as the WAP page title.
	 */
	int selectedPayTypeIndex = 0;
	int payTypeCount;
	PayTypeAdapter payTypeAdapter;
	/**
	 * This value and rechargeMoney come from the extras "accountBalance" and "tv_money_Str", and
	 * each is 0 when its extra is absent. The sum shown to pay is rechargeMoney minus
	 * accountBalance.
	 */
	float accountBalance;
	private TextView rechargeText;
	float rechargeMoney;
	private String redPacketId;

	@Override
	protected final void initContent() {
		applyOrientation();
		int layoutID = SdkUtil.getResourceId(getBaseContext(),
				"layout", "ag_pay_cashier_desk");
		titleBarView = layoutInflater.inflate(
				layoutID, null);
		setContentView(titleBarView);
		payInitResult = 
				getIntent().getParcelableExtra(getPackageName()+PayInitResultData.class.getSimpleName());
		payInfo = getIntent().getParcelableExtra(getPackageName()+PayInfo.class.getSimpleName());		
		accountBalance=getIntent().getFloatExtra("accountBalance", 0);
		rechargeMoney=getIntent().getFloatExtra("tv_money_Str", 0);
		redPacketId = getIntent().getStringExtra("redpacketId");
		initTitleBar();
		cashCheckMoreLayout = (LinearLayout)titleBarView.findViewById(SdkUtil.getResourceId(getBaseContext(),
				"id", "ag_rl_cash_check_more"));
		rechargeText=(TextView) titleBarView.findViewById(SdkUtil.getResourceId(getBaseContext(),
				"id", "ag_tv_recharge"));
		payTypeListView=(ListView) titleBarView.findViewById(SdkUtil.getResourceId(getBaseContext(),
				"id", "ag_listview"));
		rechargeSureButton=(Button) titleBarView.findViewById(SdkUtil.getResourceId(getBaseContext(),
				"id", "ag_btn_pay_sure"));
		if(payInfo !=null){
		// Worked example: rechargeMoney 30 and accountBalance 12.5 give 17.5, which formats to
		// "17.50", parses back to 17.5f and shows as "17.5元". These texts are set only when
		// payInfo was passed.
		rechargeText.setText(formatMoney(rechargeMoney-accountBalance)+"元");
		rechargeSureButton.setText("充值 "+formatMoney(rechargeMoney-accountBalance)+"元");
		}
		if(payInitResult !=null){
		payTypes = payInitResult.getRechargeGamePayTypes();
		  if(payTypes !=null){
			  // The adapter is given a count of at most three pay types. With five types
			  // payTypeCount is 3, and the check-more row below is made visible.
			  payTypeCount = payTypes.size()>3 ? 3 : payTypes.size();
			  payTypeAdapter = new PayTypeAdapter(this,payTypes,payTypeCount,selectedPayTypeIndex);
			  payTypeListView.setAdapter(payTypeAdapter);
		  }
		}
		// When payTypes is null neither branch runs, and the check-more row keeps the visibility
		// set in its layout.
		if(payTypes !=null && payTypes.size()<=3){
			cashCheckMoreLayout.setVisibility(View.GONE);
		}else if(payTypes !=null && payTypes.size()>3){
			cashCheckMoreLayout.setVisibility(View.VISIBLE);
		}
		closeButton.setOnClickListener(new PayCashCloseClickListener(this));
		rechargeSureButton.setOnClickListener(new PayCashQueryClickListener(this));
		cashCheckMoreLayout.setOnClickListener(new PayCashListAdapterClickListener(this));
		payTypeListView.setOnItemClickListener(new PayCashItemClickListener(this));
		hideBackButton();
		String title = getResources().getString(SdkUtil.getResourceId(getBaseContext(),
				"string","ag_pay_red_packet_tv8"));
		setTitleText(title);		
	}	
	
	Handler handler = new PayCashHandler(this);

	/** 确认充值：检查权限后提交充值订单 */
	final void queryPayment() {
		checkPermissions();
	}

	@Override
	final void onPermissionsReady() {
		// 按钮变灰
		int bgId = SdkUtil.getResourceId(
				getApplicationContext(), 
				"drawable", "ag_btn_gray");
		// The button is greyed and disabled before the delayed submit, so it takes no further
		// clicks while the request is pending.
		rechargeSureButton.setBackgroundResource(bgId);
		rechargeSureButton.setClickable(false);
		rechargeSureButton.setEnabled(false);
		if (progressBar != null && !progressBar.isShowing()) {
			progressBar.show();
		}
		// Submission is deferred by 2000 ms through a new Handler, after the progress bar is
		// already showing.
		new Handler().postDelayed(new PayCashSubmitRunnable(this), 2000);
	}

	@Override
	public void OnCallBack(RequestAction action, ActionResult result) {
		int blueButtonId = SdkUtil.getResourceId(getApplicationContext(),
				"drawable", "ag_btn_blue_select");
		// The runnable carrying the blue drawable id is posted 1000 ms out on every callback,
		// whatever the result.
		new Handler().postDelayed(new PayCashDelayedRunnable(this, blueButtonId), 1000);
		if (progressBar != null && progressBar.isShowing()) {
			progressBar.disMissMyProgressBar();
		}
		// A code of -1 is shown as a network timeout, and the action switch is skipped.
		if (result.code == -1) {
			errorMessageView.setText(SdkUtil.getResourceId(
					getApplicationContext(), "string",
					"ag_link_network_timeout"));
			showDialog(errorView);
		} else {
			switch (action) {
			case ACTION_PAYRECHARGE:
				if (result != null&&!SdkUtil.isBlank(result.response)) {
					PayRechargeResultInfo payRechargeResultInfo =ResponseParser.parsePayRechargeResult(result.response);
					if (payRechargeResultInfo != null) {
						// Errno "0" marks success. Any other value shows the server's errmsg in
						// the error dialog.
						if ("0".equals(payRechargeResultInfo.getErrno())) {
							if (payRechargeResultInfo.getData() != null) {
								String payData = payRechargeResultInfo.getData().getPayData();
								String payType = payRechargeResultInfo.getData().getPayType();
								// "alipaysafe" payloads go to AliPayThread while this activity
								// stays open, and an empty payload shows a busy toast instead. All
								// other pay types open the WAP page.
								if("alipaysafe".equals(payType)){
									if("".equals(payData)){
										Toast.makeText(getBaseContext(), "服务器忙！",
												Toast.LENGTH_SHORT).show();
									}else{									
									new AliPayThread(this, payData).start();
									}
								}else{
									Intent intent = new Intent(getBaseContext(),
											AGPayWapActivity.class);
									intent.putExtra("payData", payData);
								intent.putExtra(getPackageName()+PayInitResultData.class.getSimpleName(), payInitResult);
								intent.putExtra("tv_money_Str", rechargeMoney);
								intent.putExtra("redpacketId", redPacketId);
								// The title is the selected pay type's name, or empty when the
								// list or that entry is null.
								intent.putExtra("wap_title", payTypes == null ? "" : payTypes.get(selectedPayTypeIndex)==null ? "":payTypes.get(selectedPayTypeIndex).getName());
								intent.putExtra(getPackageName()+PayInfo.class.getSimpleName(), payInfo);
								startActivity(intent);
								// This screen finishes once the WAP page is started, so going back
								// from there does not return here.
								finish();
								}
							} else {
								errorMessageView.setText("没有数据");
								showDialog(errorView);
							}
						} else {
							errorMessageView.setText(payRechargeResultInfo.getErrmsg());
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
			default:
				break;
			}

		}
	}
	/**
	 * 格式化金额
	 */
	static float formatMoney(float s) {

		// Locale.US keeps the decimal separator a dot so that Float.valueOf below can parse the
		// text. The ".00" pattern pads to two decimals and drops a leading zero, so 0.5 becomes
		// ".50", which still parses to 0.5.
		DecimalFormat decimalFormat=new DecimalFormat(".00", new DecimalFormatSymbols(Locale.US));//构造方法的字符格式这里如果小数不足2位,会以0补足.

		float p=Float.valueOf(decimalFormat.format(s));
		
		return p;
	}
}
