/*
 * Prepares each API call. buildRequestParams collects device and app fields and makes a fresh
 * eight-character key, which it encrypts with RSA into rkey. buildSignedBody signs the merged
 * parameters with MD5 and DES-encrypts the body with that key, and buildQueryString turns the
 * plain parameters and the sign into a URL query. buildRequestParams must run before
 * buildSignedBody, since both go through the static randomKey, and each call replaces that key.
 */
package com.quatavo.sdk.core2;

import android.content.Context;

import com.quatavo.sdk.core.SdkConfig;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class RequestSigner {
	public static String randomKey = "";

	public static HashMap<String, String> buildRequestParams(Context context) {
		DeviceInfo deviceInfo = new DeviceInfo();
		
		HashMap<String, String> map = new HashMap<String, String>();
		// A new key is made on every call, and SdkConfig.encryptedKey and the rkey parameter carry
		// its RSA-encrypted form.
		randomKey = RandomStrings.generate(8);
		SdkConfig.encryptedKey = SdkUtil.rsaEncrypt(randomKey, "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC9CcCI2jbqGJFIOEnmDkRvkFYpiLs7K746ty7EIkXKILxeyhMhcDsIYcluOdFfVSR5st3eivppwOGMqi2M/geepnzS4jhmAXr6PU0jy1ynxtexT3trE/lcGl9LgjG27lK6k7vmC+tNnMV6FnaHJ5w/wd4KYxYVq0j5hIc0mRf3bQIDAQAB");
		map.put("appid", deviceInfo.getAppId());//应用ID
		map.put("ch", deviceInfo.getChannel());//渠道号
		map.put("device_idfa", deviceInfo.getIdfa());//IDFA标识
		map.put("device_isroot", deviceInfo.getRooted());//设备是否越狱
		map.put("device_model", deviceInfo.getDeviceModel());//设备型号
		map.put("device_sys_version", deviceInfo.getOsVersion());//系统版本号
		map.put("nonce", SdkUtil.getDeviceId(context));//IMEI标识
		map.put("pf", deviceInfo.getPlatform());//平台ID
		map.put("rkey", SdkConfig.encryptedKey);//随机码
		map.put("sdkVer", deviceInfo.getSdkVersion());//SDK版本号
		map.put("versionCode", deviceInfo.getVersionCode()+"");//应用版本号
		return map;
	}
	
	/**
	 * 生成签名并加密请求体
	 * @param requestParams
	 * @param map
	 */
	public static String buildSignedBody(HashMap<String, String> requestParams,
			HashMap<String, String> map) {
		List<String> list = new ArrayList<String>();
		HashMap<String, String> hashMap = new HashMap<String, String>();
		if (requestParams != null && requestParams.size() > 0) {  
			hashMap.putAll(requestParams);  
		}
		// map must not be null, while requestParams may be null or empty. On a duplicate key,
		// map's value wins because it is added second.
		if(map.size() > 0){
			hashMap.putAll(map);
		}
		for(Object key : hashMap.keySet()){
			list.add(key.toString());
		}
		sortKeys(list);//按key排序
		
		StringBuilder stringBuilder = new StringBuilder("");
		for (int i = 0; i < list.size(); i++) {
			String value = hashMap.get(list.get(i));
			if(value == null){
				value = "";
			}
			// Each key and value are joined with no separator, in key order, and the game secret
			// follows: keys a=1 and b=2 give "a1b2" followed by the secret.
			stringBuilder.append(list.get(i) + value);
		}
		stringBuilder.append(SdkConfig.gameSecret);
		String sign = Md5Helper.getInstance().md5(stringBuilder.toString());
		
		//重构requestBody
		String requestBody = "sign="+sign;
		// The body holds only map's entries, unencoded and in HashMap order, while the sign covers
		// requestParams too.
		if(map.size() > 0){
			for(Object object : map.keySet()){
				String key = object.toString();
				String value = map.get(key);
				requestBody+="&"+key+"="+value;
			}
		}
		
		//加密
		DesCipher desCipher = DesCipher.getInstance();
		
		//编码
		return Base64.encode(desCipher.encrypt(randomKey, requestBody));
	}
	
	/**
	 * key值从小到大排序
	 * @param list
	 */
	private static void sortKeys(List<String> list) {
		// Sorts ascending by String.compareTo, swapping pairs in place, so "appid" comes before
		// "ch" and upper case comes before lower case.
		for(int i=0;i<list.size();i++){
             for(int j=i+1;j<list.size();j++){
                  if(list.get(j).compareTo(list.get(i))<0){
                      String tmp=list.get(j);
                      list.set(j, list.get(i));
                      list.set(i, tmp);
                  }
              }
         }
	}
	
	/**
	 * 拼接请求链接
	 * @param map
	 * @param sign
	 */
	public static String buildQueryString(HashMap<String, String> map, String sign) {
		String queryString = "";
		for(Object object : map.keySet()){
			String key = object.toString();
			// rkey is encoded without String.valueOf, so a null rkey throws inside the try and
			// that pair is left out; other null values become "null".
			if(key.equals("rkey")){
				try {
					queryString = queryString + key+"="+URLEncoder.encode(map.get(key), "utf-8")+"&";
				} catch (Exception e) {
					e.printStackTrace();
				}
				continue;
			}
			try {
				queryString = queryString + key+"="+URLEncoder.encode(String.valueOf(map.get(key)), "utf-8")+"&";
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		//添加sign签名
		try {
			queryString = queryString + "signid="+URLEncoder.encode(sign, "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return queryString;
	}
}
