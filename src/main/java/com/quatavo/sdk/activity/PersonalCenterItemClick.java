/*
 * Handles taps on personal-centre menu items. It first clears the item's unread mark in the
 * screen's map and in the global float config, then picks an action. Password and wallet items set
 * currentStep to 2 or 3 and go through the activity's permission check once the network is up. Any
 * other item opens AGPersonalCenterMsgActivity with its name and stored URL.
 */
package com.quatavo.sdk.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.quatavo.sdk.bean.FloatBubbleModule;
import com.quatavo.sdk.core.SdkConfig;
import com.quatavo.sdk.core2.SdkUtil;

import java.util.Set;

final class PersonalCenterItemClick implements OnItemClickListener{
	private AGPersonalCenterActivity activity;
	
	PersonalCenterItemClick(AGPersonalCenterActivity agPersonalCenterActivity) {
		this.activity = agPersonalCenterActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The loop only acts on the key equal to the tapped position, so a tap at position 2 skips
		// every key until key 2. A missing key does nothing.
		Set<Integer> keys = this.activity.floatBubbleMap.keySet();
        for (Integer key : keys) {
        	FloatBubbleModule module = this.activity.floatBubbleMap.get(key);
        	if(key!=position){
        		continue;
        	}
        	// A null module for the matching key ends the handler with no action.
        	if(null==module){
        		break;
        	}
        	// The global config list is indexed by position, so it has to line up with the map
        	// keys.
        	if(null!=SdkConfig.bobbleResult && null!=SdkConfig.bobbleResult.getFloat_conf()
        			&& null!=SdkConfig.bobbleResult.getFloat_conf().get(position)){
        		SdkConfig.bobbleResult.getFloat_conf().get(position).setUnread("0");
        	}
        	module.setUnread("0");
        	// An item is matched by its display name ("密码" or "钱包") or by its module id
        	// ("password" or "pocket"), so either one is enough.
        	if("密码".equals(null!=module?module.getName():"")||"password".equals(null!=module?module.getModule():"")){
        		if(!SdkUtil.isNetworkAvailable(activity)){
        			activity.checkNetwork();
        			return;
        		}
	            activity.currentStep = 2;
	            activity.checkPermissions();
        	}else if("钱包".equals(null!=module?module.getName():"")||"pocket".equals(null!=module?module.getModule():"")){
	            if(!SdkUtil.isNetworkAvailable(activity)){
	            	activity.checkNetwork();
					return;
				}
	            activity.currentStep = 3;
	            activity.checkPermissions();
	        }else{
	        	// An empty stored URL means the tap does nothing further; the unread marks above
	        	// have already been cleared.
	        	if("".equals(activity.positionUrls.get(key))){
	        		return;
	        	}else{
		        	Intent intent = new Intent(activity.getBaseContext(), AGPersonalCenterMsgActivity.class);
		            intent.putExtra("title", null!=module?module.getName():"");
		            intent.putExtra("webview_url", activity.positionUrls.get(key));
		            activity.startActivity(intent);
	        	}
	        }
			break;
        }
	}

}
