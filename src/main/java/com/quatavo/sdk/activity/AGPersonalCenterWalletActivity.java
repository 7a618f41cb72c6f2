/*
 * Shows the wallet screen: the balance, the coupon list and a rotating banner of ads, first drawn
 * from PCWalletResultData passed in the intent and later refreshed from the network. initContent
 * copies that extra into the fields, and initViews then builds the views from them, so the fields
 * must be set first. A reload runs when onResume finds SdkConfig.reloadWallet set:
 * onPermissionsReady shows the progress bar and starts WalletLoadThread. OnCallBack handles the
 * ACTION_PC_WALLET result and posts a WalletBalanceUpdater to the UI thread. Banner clicks open
 * AGPersonalCenterMsgActivity with the ad's title and link.
 */
package com.quatavo.sdk.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.quatavo.sdk.adapter.RedPacketAdapter;
import com.quatavo.sdk.bean.PCWalletResultData;
import com.quatavo.sdk.bean.PCWalletResultInfo;
import com.quatavo.sdk.bean.PayInitResultDataADs;
import com.quatavo.sdk.bean.PayInitResultDataCoupons;
import com.quatavo.sdk.core.SdkConfig;
import com.quatavo.sdk.core2.ResponseParser;
import com.quatavo.sdk.core2.SdkUtil;
import com.quatavo.sdk.manager.ActionResult;
import com.quatavo.sdk.manager.AGCallBack;
import com.quatavo.sdk.manager.RequestAction;
import com.quatavo.sdk.view.viewpager.IndicatorPosition;
import com.quatavo.sdk.view.viewpager.InfiniteIndicatorLayout;
import com.quatavo.sdk.view.viewpager.slider.BaseSliderView;
import com.quatavo.sdk.view.viewpager.slider.DefaultSliderView;
import com.quatavo.sdk.view.viewpager.slider.OnSliderClickListener;
import com.quatavo.sdk.view.viewpager.slider.ScaleType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 钱包
 */
public class AGPersonalCenterWalletActivity extends AGBasicActivity implements AGCallBack, OnSliderClickListener {
	/**
	 * Starts as an empty list so that initViews can call size() even when no wallet data arrives.
	 */
	List<PayInitResultDataCoupons> coupons = new ArrayList<PayInitResultDataCoupons>();

	private PCWalletResultData walletData;
	/**
	 * These fields are package-visible, like balanceText, so other classes in this package can
	 * read them.
	 */
	String chargeRecordsUrl;
	String chargeUrl;
	private String balance;
	private InfiniteIndicatorLayout indicatorLayout;
	private List<PayInitResultDataADs> loopAds = new ArrayList<PayInitResultDataADs>();
	/**
	 * Both maps are keyed by the ad image URL, since that is the only value a clicked slider gives
	 * back. If two ads share an image URL, both sliders get the link and title of the later ad.
	 */
	private Map<String,String> urlMap = new HashMap<String,String>();
	private Map<String,String> titleMap =  new HashMap<String,String>();
	@Override
	final void onPermissionsReady() {
		if (progressBar != null && !progressBar.isShowing()) {
			progressBar.show();
		}
		new WalletLoadThread(this).start();
	}

	@Override
	protected final void initContent() {

		// 获取是否需要横竖屏信息
		applyOrientation();

		// 初始化BG
		int layoutId = SdkUtil.getResourceId(getBaseContext(), "layout", "ag_personal_center_wallet");
		titleBarView = layoutInflater.inflate(layoutId, null);
		setContentView(titleBarView);
		// The extra key is the app package name joined with this class's simple name, so the
		// sender must build the same key.
		walletData = getIntent().getParcelableExtra
				(this.getPackageName() + PCWalletResultData.class.getSimpleName());
		if (walletData != null) {
			coupons = walletData.getCoupons();
			chargeRecordsUrl = walletData.getCharge_records_url();
			chargeUrl = walletData.getCharge_url();
			// A missing my_balance leaves balance null, and setText(null) then shows empty text.
			balance = walletData.getMy_balance() == null ? null : walletData.getMy_balance().getPassportAccountBalance();
			loopAds = walletData.getLoop_ad();
		}
		initViews();
		// 返回
		backButton.setOnClickListener(new WalletBackListener(this));
		// 更多
		moreLayout.setOnClickListener(new WalletChargeRecordsListener(this));
		// 充值按钮
		rechargeButton.setOnClickListener(new WalletRechargeListener(this));

		listView.setOnItemClickListener(new WalletCouponItemClickListener(this));
		hideCloseButton();

		// 设置标题
		setTitleText(getResources().getString(
				SdkUtil.getResourceId(this.getBaseContext(),"string", "ag_pc_wallet2")));
	}

	private ListView listView;
	TextView balanceText;
	private LinearLayout moreLayout;
	private Button rechargeButton;
	private ImageView emptyRedView;

	private void initViews() {

		// 初始化title Bar
		initTitleBar();

		listView =  (ListView) titleBarView.findViewById
				(SdkUtil.getResourceId(getBaseContext(), "id", "ag_listview"));
		// The header is added before any setAdapter call, because older Android versions accept
		// header and footer views only before an adapter is set.
		listView.addHeaderView(layoutInflater.inflate(SdkUtil.getResourceId(getBaseContext(), "layout",
				"ag_personal_center_wallet_balance"), null, true));
		View footerView = layoutInflater.inflate(SdkUtil.getResourceId(getBaseContext(), "layout",
				"ag_personal_center_wallet_footer"), null, false);

		balanceText = (TextView) titleBarView.findViewById
				(SdkUtil.getResourceId(getBaseContext(), "id", "ag_tv_balance"));
		moreLayout = (LinearLayout) titleBarView.findViewById
				(SdkUtil.getResourceId(getBaseContext(), "id", "ag_iv_more"));
		rechargeButton = (Button) titleBarView.findViewById(SdkUtil.getResourceId(getBaseContext(), "id", "ag_btn_recharge"));

		emptyRedView = (ImageView) footerView.findViewById(SdkUtil.getResourceId(getBaseContext(), "id", "ag_iv_red_empty"));
		indicatorLayout = (InfiniteIndicatorLayout) titleBarView.findViewById(SdkUtil.getResourceId(getBaseContext(), "id", "ag_indicatorlayout"));
		if (coupons.size() > 0) {
			emptyRedView.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);

			RedPacketAdapter adapter = new RedPacketAdapter(this, coupons);
			listView.setAdapter(adapter);
			listView.setSelector(android.R.color.transparent);
		} else {
			// The footer holding the empty image is attached only when there are no coupons.
			// setAdapter(null) still shows the header and footer, because ListView wraps them
			// around even a null adapter.
			listView.addFooterView(footerView);
			listView.setAdapter(null);
			emptyRedView.setVisibility(View.VISIBLE);

		}
		balanceText.setText(balance);
		// Each ad becomes one DefaultSliderView fitted to the banner, with this activity as its
		// click listener; with no ads, the banner is hidden.
		if(loopAds.size()>0) {
			indicatorLayout.setVisibility(View.VISIBLE);
			int len = loopAds.size();
			for(int i=0;i<len;i++) {
				String imageUrl = loopAds.get(i).getImg();
				String url = loopAds.get(i).getUrl();
				String title =loopAds.get(i).getTitle();
				urlMap.put(imageUrl, url);
				titleMap.put(imageUrl, title);
				DefaultSliderView defaultSliderView = new DefaultSliderView(AGPersonalCenterWalletActivity.this);
				defaultSliderView
						.setImageUrl(imageUrl)
						.setScaleType(ScaleType.Fit)
						.setOnSliderClickListener(AGPersonalCenterWalletActivity.this);
				defaultSliderView.getBundle().putString("IMAGE_URL",imageUrl);
				indicatorLayout.addSlider(defaultSliderView);
			}
			indicatorLayout.setIndicatorPosition(IndicatorPosition.Center_Bottom);
		} else {
			if(indicatorLayout!=null) {
				indicatorLayout.setVisibility(View.GONE);
			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Auto scroll is stopped on pause and restarted in onResume, so the banner only turns
		// while the screen is visible.
		if(indicatorLayout!=null) {
			indicatorLayout.stopAutoScroll();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if(indicatorLayout!=null) {
			indicatorLayout.startAutoScroll();
		}
		// reloadWallet acts as a one-shot flag. It is cleared first, so one setting triggers at most
		// one reload. When offline, the network prompt is shown instead and the flag stays
		// cleared.
		if (SdkConfig.reloadWallet) {
			SdkConfig.reloadWallet = false;
			if(!SdkUtil.isNetworkAvailable(AGPersonalCenterWalletActivity.this)) {
				checkNetwork();
				return;
			}
			checkPermissions();
		}
	}

	/**
	 * 广告点击
	 * @param slider
	 */
	@Override
	public final void onSliderClick(BaseSliderView slider) {
		// Clicks are ignored unless SdkConfig.isScreenLocked is true.
		if(SdkConfig.isScreenLocked == false) {
			return;
		}
		String imageUrl = slider.getImageUrl();
		String url = urlMap.get(imageUrl);
		String title = titleMap.get(imageUrl);
		Intent intent  = new Intent(getBaseContext(),AGPersonalCenterMsgActivity.class);
		intent.putExtra("title", title);
		intent.putExtra("webview_url", url);
		startActivity(intent);
	}

	/**
	 * 更新金额
	 *
	 */
	@Override
	public void OnCallBack(RequestAction action, ActionResult result) {

		// The progress bar is dismissed on every callback, whatever the action or outcome.
		if (progressBar != null && progressBar.isShowing()) {
			progressBar.disMissMyProgressBar();
		}
		switch (action) {
			case ACTION_PC_WALLET:
				//检测TimeOut
				PCWalletResultInfo info = null;
				// A code of -1 is treated as a timeout and shows the error dialog with the timeout
				// message.
				if (result.code == -1) {
					int resId = SdkUtil.getResourceId
							(AGPersonalCenterWalletActivity.this
							.getApplicationContext(), "string", "ag_link_network_timeout");
					errorMessageView.setText(resId);
					showDialog(errorView);
				} else if (result != null && !SdkUtil.isBlank(result.response)) {
					info = ResponseParser.parsePCWalletResult(result.response);
					// The balance is updated only when errno is "0" and the data carries
					// my_balance; any other response is dropped silently. The update is posted
					// with runOnUiThread so that the views are touched on the UI thread.
					if (info != null && "0".equals(info.getErrno())){
						PCWalletResultData infoData = info.getData();
						if(infoData != null && infoData.getMy_balance() != null){
							runOnUiThread(new WalletBalanceUpdater
									(AGPersonalCenterWalletActivity.this,infoData));
						}
					}
				}
				break;
			default:
				break;
		}
	}
}
