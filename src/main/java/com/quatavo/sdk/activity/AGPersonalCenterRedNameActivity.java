/*
 * Displays the used coupons passed in the intent extra "coupons" as a list, inflating its layout
 * and resolving every view and string by resource name through SdkUtil. All of the work happens in
 * initContent; onPermissionsReady does nothing because this screen loads no data.
 */
package com.quatavo.sdk.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.quatavo.sdk.adapter.UsedCouponAdapter;
import com.quatavo.sdk.bean.PayInitResultDataCouponsUsed;
import com.quatavo.sdk.core2.SdkUtil;

import java.util.ArrayList;

/**
 * 已使用的优惠券列表界面
 * @ClassName:   AGPersonalCenterRedNameActivity 
 */  
public class AGPersonalCenterRedNameActivity extends AGBasicActivity {
	
	private ArrayList<PayInitResultDataCouponsUsed> coupons;
	private ListView listView;
	private ImageView emptyView;

	@Override
	final void onPermissionsReady() {
		
	}
	
	@Override
	protected final void initContent() {
		
		applyOrientation();
		
		// 加载布局
		int layoutId = SdkUtil.getResourceId(getBaseContext(), "layout", "ag_personal_center_redname");
		titleBarView = layoutInflater.inflate(layoutId, null);
		setContentView(titleBarView);
		
		// 获取优惠券信息
		coupons = (ArrayList<PayInitResultDataCouponsUsed>) getIntent().getSerializableExtra("coupons");
		
		//　初始化
		initTitleBar();
		
		listView =  (ListView) titleBarView.findViewById(SdkUtil.getResourceId(getBaseContext(), "id", "ag_listview"));

		emptyView = (ImageView) titleBarView.findViewById(SdkUtil.getResourceId(getBaseContext(), "id", "ag_iv_view"));
		
		UsedCouponAdapter adapter = new UsedCouponAdapter(this, coupons);

		listView.setAdapter(adapter);
		listView.setSelector(android.R.color.transparent);

		// Only a non-empty list swaps the empty image for the list; with null or zero coupons, the
		// visibility set in the layout is kept.
		if (coupons != null && coupons.size() > 0) {
			emptyView.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
		}
	

		backButton.setOnClickListener(new RedNameBackListener(this));
		hideCloseButton();
			
		
		setTitleText(getResources().getString(SdkUtil.getResourceId(getBaseContext(), "string", "ag_pc_wallet10")));
	}
	
}
