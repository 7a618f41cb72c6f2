/*
 * Red-packet screen. It shows the coupons carried in the PayInitResultData extra as a list, or an
 * empty-state image when there are none, and wires the title-bar buttons and item clicks to
 * listener classes bound to this activity.
 */
package com.quatavo.sdk.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.quatavo.sdk.adapter.RedPacketAdapter;
import com.quatavo.sdk.bean.PayInitResultData;
import com.quatavo.sdk.bean.PayInitResultDataCoupons;
import com.quatavo.sdk.core2.SdkUtil;

import java.util.ArrayList;
import java.util.List;

public class AGPayRedPacketActivity extends AGBasicActivity{

	private PayInitResultData payInitResult;
	private ListView couponListView;
	/**
	 * The list starts empty, so when no PayInitResultData extra arrives the size check below
	 * selects the empty image.
	 */
	List<PayInitResultDataCoupons> coupons = new ArrayList<PayInitResultDataCoupons>();
	String couponRule;
	private ImageView emptyImage;
	@Override
	protected final void initContent() {
		applyOrientation();
		int layoutID = SdkUtil.getResourceId(getBaseContext(),
				"layout", "ag_pay_red_packet");
		titleBarView = layoutInflater.inflate(
				layoutID, null);
		setContentView(titleBarView);
		payInitResult = 
				getIntent().getParcelableExtra(getPackageName()+PayInitResultData.class.getSimpleName());
		
		initTitleBar();
		couponListView=(ListView) titleBarView.findViewById(SdkUtil.getResourceId(getBaseContext(),
				"id", "ag_listview"));
		emptyImage=(ImageView) titleBarView.findViewById(SdkUtil.getResourceId(getBaseContext(),
				"id", "ag_iv_red_empty"));
		if(payInitResult !=null){
		 coupons = payInitResult.getCoupons();
		 // The coupon rule text is kept in a field but is not displayed by this method.
		 couponRule = payInitResult.getCoupons_rule();
		};
		
		if(coupons.size()>0){
			emptyImage.setVisibility(View.GONE);
			couponListView.setVisibility(View.VISIBLE);
			RedPacketAdapter redPacketAdapter = new RedPacketAdapter(this, coupons);
			couponListView.setAdapter(redPacketAdapter);
			// A transparent selector removes the pressed highlight from coupon rows.
			couponListView.setSelector(android.R.color.transparent);
		}else{
			couponListView.setVisibility(View.GONE);
			emptyImage.setVisibility(View.VISIBLE);
		}
	

		// The close slot is reused: its icon is swapped for the help drawable below, and its click
		// goes to RedPacketRechargeClickListener.
		closeButton.setOnClickListener(new RedPacketRechargeClickListener(this));
		backButton.setOnClickListener(new PayRedPacketFinishListener(this));
		couponListView.setOnItemClickListener(new RedPacketItemClickListener(this));
		setCloseIcon(
				SdkUtil.getResourceId(getBaseContext(),
						"drawable", "ag_title_help"));
		String title = getResources().getString(SdkUtil.getResourceId(getBaseContext(), 
				"string", "ag_pay_red_packet_title"));
		setTitleText(title);
		
	}
	@Override
	final void onPermissionsReady() {
		
	}

}
