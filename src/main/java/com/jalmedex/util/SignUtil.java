/*
 * Hex-encodes the MD5 digest of the text's UTF-8 bytes; encrypt and encode only delegate to sign.
 */
package com.jalmedex.util;

import java.security.MessageDigest;

/**
 * One hash behind three names: MD5 of the UTF-8 text as lowercase hex. Used for request signs,
 * password hashes and download file names.
 */
public class SignUtil {

	public static String sign(String text) {
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			byte[] digest = md.digest(text.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder(digest.length * 2);
			for (byte b : digest) {
				// Masking with 0xF undoes the sign extension of negative bytes; e.g. byte 0xAB
				// writes "a" then "b", so 16 bytes give 32 characters.
				sb.append(Character.forDigit((b >> 4) & 0xF, 16));
				sb.append(Character.forDigit(b & 0xF, 16));
			}
			return sb.toString();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public static String encrypt(String text) {
		return sign(text);
	}

	public static String encode(String text) {
		return sign(text);
	}
}
