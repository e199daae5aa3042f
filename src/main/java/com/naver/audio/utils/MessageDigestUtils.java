/*
 * Hashes a string with MD5 and returns the digest as lowercase hex text, two characters per byte.
 */
package com.naver.audio.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MessageDigestUtils {

    public static String generateMd5(String seed) throws NoSuchAlgorithmException {
        MessageDigest md = MessageDigest.getInstance("MD5");
        // getBytes uses the platform default charset, so the digest of non-ASCII text depends on
        // it.
        md.update(seed.getBytes());
        byte[] bytes = md.digest();
        StringBuilder hexString = new StringBuilder();
        for (byte byteValue : bytes) {
            // Masking with 0xFF maps negative bytes to 0-255; values below 16 give one digit, so a
            // zero is added, e.g. 0x0A becomes 0a.
            String hex = Integer.toHexString(0xFF & byteValue);
            if (hex.length() == 1) {
                hexString.append('0');
            }
            hexString.append(hex);
        }
        return hexString.toString();
    }
}
