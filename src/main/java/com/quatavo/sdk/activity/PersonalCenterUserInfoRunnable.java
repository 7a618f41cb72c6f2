/*
 * Fills the personal-centre title bar from a BobbleUserInfo, and must run on the UI thread because
 * it changes views. show_point and show_level each take "1" (fill) or "0" (hide); any other value
 * leaves that section untouched. Icons load through ImageLoader at 35 dp square, and a built-in
 * drawable is used when no picture URL is given. A null info clears the three text fields.
 */
package com.quatavo.sdk.activity;

import android.view.View;
import android.widget.LinearLayout;

import com.quatavo.sdk.bean.BobbleUserInfo;
import com.quatavo.sdk.core2.ImageLoader;
import com.quatavo.sdk.core2.SdkUtil;

final class PersonalCenterUserInfoRunnable implements Runnable{

	private AGPersonalCenterActivity activity;
	private final BobbleUserInfo info;
	
	PersonalCenterUserInfoRunnable(AGPersonalCenterActivity agPersonalCenterActivity, BobbleUserInfo userInfoBean) {
		this.activity = agPersonalCenterActivity;
		info = userInfoBean;
	}

	@Override
	public void run() {
		if(null!=info){
			if("1".equals(info.getShow_point())){
				activity.pointBalanceText.setText(info.getPoint_balance());
				if(null!=info.getPoint_pic() && !"".equals(info.getPoint_pic())){
					// The URL is set as the view's tag before loading.
					activity.pointBalanceImage.setTag(info.getPoint_pic());
					new ImageLoader(activity, ImageLoader.createCache(
							activity.getBaseContext()), activity.pointBalanceImage, info.getPoint_pic(),
							"PersonCenter", SdkUtil.dpToPx(activity, 35.0F), SdkUtil.dpToPx(activity, 35.0F));
				}else {
					// Without a point picture the local ag_money drawable is shown instead.
					activity.pointBalanceImage.setImageResource(SdkUtil.getResourceId(activity.getBaseContext(), "drawable", "ag_money"));
				}
			}else if("0".equals(info.getShow_point())){
    			LinearLayout linearLayout = (LinearLayout)activity.titleBarView.findViewById(SdkUtil.getResourceId(activity.getBaseContext(), "id", "ag_ll_account_balance"));
    			// INVISIBLE still keeps the balance block's space in the layout.
    			linearLayout.setVisibility(View.INVISIBLE);
    		}
			
			if("1".equals(info.getShow_level())){
				// The text shows experience over the level cap; for example, user_exp 120 and
				// level_max_exp 500 display "120/500".
				activity.expText.setText(info.getUser_exp()+"/"+info.getLevel_max_exp());
				activity.levelText.setText(info.getUser_level());
				if(null!=info.getLevel_pic() && !"".equals(info.getLevel_pic())){
					activity.levelImage.setTag(info.getLevel_pic());
					// Unlike the points icon, this load passes an extra true argument.
					new ImageLoader(activity, ImageLoader.createCache(
							activity.getBaseContext()), activity.levelImage, info.getLevel_pic(), "PersonCenter",
							SdkUtil.dpToPx(activity, 35.0F), SdkUtil.dpToPx(activity, 35.0F), true);
				}else{
					activity.levelImage.setImageResource(SdkUtil.getResourceId(activity.getBaseContext(), "drawable", "ag_experience"));
				}
			}else if("0".equals(info.getShow_level())){
    			LinearLayout linearLayout = (LinearLayout)activity.titleBarView.findViewById(SdkUtil.getResourceId(activity.getBaseContext(), "id", "ag_ll_account_level"));
    			linearLayout.setVisibility(View.INVISIBLE);
    		}
			
			// Only when both flags are "0" is the whole account row set to GONE, which collapses
			// the space the two INVISIBLE blocks kept.
			if("0".equals(info.getShow_point()) && "0".equals(info.getShow_level())){
    			LinearLayout linearLayout = (LinearLayout)activity.titleBarView.findViewById(SdkUtil.getResourceId(activity.getBaseContext(), "id", "ag_ll_account"));
    			linearLayout.setVisibility(View.GONE);
    		}
		}else{
			// Null info leaves the images and visibility as they were and only clears the texts.
			activity.expText.setText("");
			activity.pointBalanceText.setText("");
			activity.levelText.setText("");
		}
	}

}
