/*
 * Collects device and app identifiers once, in the constructor, from SdkConfig.appContext and
 * SdkUtil, and exposes them through read-only getters and a query string built by toString.
 * Channel and platform come from the channel-info array. When that is missing or incomplete, they
 * fall back to manifest meta-data or to the default 7659. The context is transient, so only the
 * collected strings and the version code are serialized.
 */
package com.quatavo.sdk.core2;

import android.content.Context;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;

import com.quatavo.sdk.core.SdkConfig;

import java.io.Serializable;

public final class DeviceInfo implements Serializable{

	private transient Context context;
	private String channel;
	private String appId;
	private String sdkVersion;
	private int versionCode;
	private String platform;
	private String osVersion;
	private String rooted;
	private String deviceModel;
	private String idfa;
	
	public DeviceInfo() {
		// The constructor takes no arguments, so SdkConfig.appContext must be set before
		// construction. A null context leaves deviceModel empty and skips the Wi-Fi lookup.
		context = SdkConfig.appContext;
		//渠道号
		if(SdkUtil.getChannelInfo(context) != null && SdkUtil.getChannelInfo(context).length > 0){
			// With a single channel-info entry the default is used directly, and the CHANNEL
			// meta-data is not consulted. Meta-data is read only when the second entry is empty.
			// For example, info [12, empty] gives platform 12 and a channel from meta-data or
			// 7659.
			if(SdkUtil.getChannelInfo(context).length < 2){
				channel = "7659";
			}else {
				if(!SdkUtil.isEmpty(SdkUtil.getChannelInfo(context)[1])){
					channel = SdkUtil.getChannelInfo(context)[1];
				}else {
					if(!SdkUtil.isEmpty(SdkUtil.getMetaData(context, "CHANNEL"))){
						channel = SdkUtil.getMetaData(context, "CHANNEL");
					}else {
						channel = "7659";
					}
				}
			}
		}else {
			channel = "7659";
		}
		
		//应用ID
		appId = SdkUtil.getPackageName(context);
		
		//SDK版本号
		sdkVersion = SdkConfig.sdkVersion;
		
		//应用版本号
		versionCode = SdkUtil.getVersionCode(context);
		
		//平台ID
		if(SdkUtil.getChannelInfo(context) != null && SdkUtil.getChannelInfo(context).length > 0){
			if(SdkUtil.getChannelInfo(context).length < 2){
				platform = "7659";
			}else {
				if(!SdkUtil.isEmpty(SdkUtil.getChannelInfo(context)[0])){
					platform = SdkUtil.getChannelInfo(context)[0];
				}else {
					if(!SdkUtil.isEmpty(SdkUtil.getMetaData(context, "PLATFORM"))){
						platform = SdkUtil.getMetaData(context, "PLATFORM");
					}else {
						platform = "7659";
					}
				}
			}
		}else {
			platform = "7659";
		}
		
		//系统版本号
		osVersion = Build.VERSION.SDK_INT+"";
		
		//设备是否越狱
		rooted = SdkUtil.isRooted() ? "Y" : "N";
		
		//设备型号
		deviceModel = "";
		if(context != null){
			// The suffix marks the form factor. For example, a tablet reporting model X gives
			// X(pad), which toString then URL-encodes.
			deviceModel = Build.MODEL+(SdkUtil.isTablet(context) ? "(pad)" : "(phone)");
		}
		
		//idfa标识
		idfa = getDeviceIdfaInfo();
	}
	
	public final String getChannel() {
		return channel;
	}

	public final String getAppId() {
		return appId;
	}

	public final String getSdkVersion() {
		return sdkVersion;
	}

	public final int getVersionCode() {
		return versionCode;
	}

	public final String getPlatform() {
		return platform;
	}

	public final String getOsVersion() {
		return osVersion;
	}

	public final String getRooted() {
		return rooted;
	}

	public final String getDeviceModel() {
		return deviceModel;
	}

	public final String getIdfa() {
		return idfa;
	}

	/**
	 * Joins the device id and the Wi-Fi MAC by string concatenation. Without a context, the MAC
	 * part is an empty string.
	 */
	private String getDeviceIdfaInfo() {
		String idfa = null;
		
		String imei = SdkUtil.getDeviceId(context);
		String mac = null;
		WifiInfo wifi = null;
		WifiManager mainWifi = null;
		if(context != null){
			mainWifi = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
			wifi = mainWifi.getConnectionInfo();
		}else{
			mac = "";
		}
		if(wifi != null){
			mac = wifi.getMacAddress();
		}
		idfa = imei+mac;
		return idfa;
	}
	
	@Override
	public final String toString() {
		// Fields appear in a fixed key order. Only deviceModel passes through Uri.encode; the
		// other values are inserted as they are.
		return String.format("versionCode=%s&ch=%s&device_idfa=%s&device_isroot=%s&device_model=%s&device_sys_version=%s&appid=%s&pf=%s&sdkver=%s"
				, versionCode, channel, idfa, rooted, Uri.encode(deviceModel), osVersion, appId, platform, sdkVersion);
	}
}
