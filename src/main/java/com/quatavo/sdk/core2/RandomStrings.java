/*
 * Builds a string of the requested length by drawing each character independently from 62 letters
 * and digits with SecureRandom; a length of 0 gives an empty string.
 */
package com.quatavo.sdk.core2;

import java.security.SecureRandom;

/**
 * Random ASCII letters and digits: the per-request DES key.
 */
public final class RandomStrings {
	private static final String CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
	private static final SecureRandom random = new SecureRandom();

	public static String generate(int length) {
		StringBuilder sb = new StringBuilder(length);
		for (int i = 0; i < length; i++) {
			sb.append(CHARS.charAt(random.nextInt(CHARS.length())));
		}
		return sb.toString();
	}
}
