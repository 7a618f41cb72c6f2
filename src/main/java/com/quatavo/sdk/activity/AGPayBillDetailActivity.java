/*
 * Shows the details of a completed order. It inflates its layout and looks up eight text views by
 * resource name at runtime. It then fills them from a PayResultDataOrder extra keyed by the
 * package name plus the class's simple name. Pressing back reports success to the shared pay
 * callback and schedules a bubble task before the default back handling.
 */
package com.quatavo.sdk.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.TextView;

import com.quatavo.sdk.bean.PayResultDataOrder;
import com.quatavo.sdk.core.SdkConfig;
import com.quatavo.sdk.core2.SdkUtil;

/**
 * 支付完成后的订单详情界面
 */
public class AGPayBillDetailActivity extends AGBasicActivity {
	private TextView tvOrderNum;
	private TextView tvOrderMoney;
	private TextView tvGoodsName;
	private TextView tvGameName;
	private TextView tvTime;
	private TextView tvReduceMoney;
	private TextView tvDeductionNum;
	private TextView tvRealMoney;
	@Override
	protected final void initContent() {
		applyOrientation();
		// Layout and view ids are looked up by name through SdkUtil rather than through generated
		// constants.
		int id = SdkUtil.getResourceId(getBaseContext(), "layout", "ag_pay_bill_detail");
		titleBarView = layoutInflater.inflate(id, null);
		setContentView(titleBarView);
		//自定义标题栏
		initTitleBar();
		tvOrderNum = (TextView) titleBarView.findViewById(SdkUtil.getResourceId(getBaseContext(), "id", "ag_tv_order_num"));
		tvOrderMoney = (TextView) titleBarView.findViewById(SdkUtil.getResourceId(getBaseContext(), "id", "ag_tv_order_money"));
		tvGoodsName = (TextView) titleBarView.findViewById(SdkUtil.getResourceId(getBaseContext(), "id", "ag_tv_goods_name"));
		tvGameName  = (TextView) titleBarView.findViewById(SdkUtil.getResourceId(getBaseContext(), "id", "ag_tv_game_name"));
		tvTime  = (TextView) titleBarView.findViewById(SdkUtil.getResourceId(getBaseContext(), "id", "ag_tv_time"));
		tvRealMoney = (TextView) titleBarView.findViewById(SdkUtil.getResourceId(getBaseContext(), "id", "ag_tv_real_money"));
		tvDeductionNum = (TextView) titleBarView.findViewById(SdkUtil.getResourceId(getBaseContext(), "id", "ag_tv_deduction_num"));
		tvReduceMoney  = (TextView) titleBarView.findViewById(SdkUtil.getResourceId(getBaseContext(), "id", "ag_tv_reduce_money"));
		
		Intent intent = getIntent();
		//获取订单信息并展示
		PayResultDataOrder order = intent.getParcelableExtra(getPackageName() + PayResultDataOrder.class.getSimpleName());
		// With no order extra the views keep whatever text the layout gives them.
		if(order != null){
			tvOrderNum.setText(order.getOrderId());
			tvOrderMoney.setText(order.getFee());
			tvGameName.setText(order.getGameName());
			tvTime.setText(order.getFinishTime());
			tvReduceMoney.setText(order.getUseCouponFee());
			// The deduction field shows the coupon id, and the next line puts the balance fee in
			// the real-money field.
			tvDeductionNum.setText(order.getUseCouponId());
			tvRealMoney.setText(order.getUseBalanceFee());
			tvGoodsName.setText(order.getSubject());
		}
		//返回按钮监听
		closeButton.setOnClickListener(new BillDetailCloseClickListener(this));
		// Only the close button stays for leaving the screen.
		hideBackButton();
		this.setTitleText(getResources().getString(SdkUtil.getResourceId(getBaseContext(), "string", "ag_pay_tv4")));
	}
	@Override
	final void onPermissionsReady() {		
	}
	/**
	 * 系统按键监听
	 * 按返回键时回调支付成功
	 */
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) { 
        if (keyCode == KeyEvent.KEYCODE_BACK) {
        	// onSuccess is sent only when a callback is registered, but the bubble task is
        	// scheduled either way.
        	if(SdkConfig.payCallBack != null){
				SdkConfig.payCallBack.onSuccess("success");     	
        	}
			// BillDetailShowBobbleTask runs 500 ms after the back press, on the thread that
			// created this Handler.
			new Handler().postDelayed(new BillDetailShowBobbleTask(), 500);
	        return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }
}
