/*
 * Encrypts strings and decrypts bytes with DES in CBC mode with PKCS5 padding, using a key built
 * from a caller's string and a fixed IV. A lazily created singleton sets the shared
 * SecretKeyFactory, so getInstance must run before encrypt or decrypt can build a key.
 */
package com.quatavo.sdk.core2;

import java.security.spec.KeySpec;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * DES请求參數加解密類
 */
public final class DesCipher {

	private static DesCipher instance = null;

	private static SecretKeyFactory keyFactory = null;

	private static final byte[] iv = { (byte) 0x12, (byte) 0x34, (byte) 0x56,
			(byte) 0x78, (byte) 0x90, (byte) 0xab, (byte) 0xcd, (byte) 0xef };

	private DesCipher() {

	}

	public static synchronized DesCipher getInstance() {
		// If the DES factory cannot be obtained, the instance is still returned with a null
		// factory; encrypt and decrypt then fall into their catch blocks and return an empty
		// array.
		if (instance == null) {
			instance = new DesCipher();
			try {
				keyFactory = SecretKeyFactory.getInstance("DES");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return instance;
	}

	private static byte[] encryptWith(SecretKey key, String content,
			IvParameterSpec params) {
		try {
			Cipher cp = Cipher.getInstance("DES/CBC/PKCS5Padding");
			cp.init(Cipher.ENCRYPT_MODE, key, params);
			return cp.doFinal(content.getBytes());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public final byte[] encrypt(String keyString, String content) {
		byte[] cipherContent;
		try {
			// DESKeySpec reads the first eight bytes of the key string and throws if there are
			// fewer, which ends in an empty result; a failure inside the cipher step returns null
			// instead.
			KeySpec keySpec = new DESKeySpec(keyString.getBytes());

			// 创建密钥信息
			SecretKey sk = keyFactory.generateSecret(keySpec);

			// 创建算法参数对象
			IvParameterSpec params = new IvParameterSpec(iv);

			cipherContent = encryptWith(sk, content, params);
		} catch (Exception e) {
			cipherContent = new byte[] {};
		}
		return cipherContent;
	}

	private static byte[] decryptWith(SecretKey key, byte[] content,
			IvParameterSpec params) {
		try {
			Cipher cp = Cipher.getInstance("DES/CBC/PKCS5Padding");
			cp.init(Cipher.DECRYPT_MODE, key, params);

			byte[] original = cp.doFinal(content);
			return original;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public final byte[] decrypt(String key, byte[] content) {
		byte[] decryptString;
		try {
			KeySpec keySpec = new DESKeySpec(key.getBytes());
			SecretKey sk = keyFactory.generateSecret(keySpec);
			IvParameterSpec params = new IvParameterSpec(iv);
			decryptString = decryptWith(sk, content, params);
		} catch (Exception e) {
			decryptString = new byte[] {};
		}
		return decryptString;
	}
}
