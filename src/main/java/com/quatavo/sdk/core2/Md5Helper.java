package com.quatavo.sdk.core2;

import java.security.MessageDigest;

/**
 * MD5 of a string's UTF-8 bytes as 32 lower-case hex digits: the request sign and the image file names.
 */
public final class Md5Helper {
	private static Md5Helper instance = null;

	public static synchronized Md5Helper getInstance() {
		if (instance == null) {
			instance = new Md5Helper();
		}
		return instance;
	}

	public final String md5(String text) {
		try {
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}
}
