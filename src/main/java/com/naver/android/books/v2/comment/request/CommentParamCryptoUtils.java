/*
 * Encrypts comment request parameters with Triple DES in ECB mode with PKCS5 padding, and rewrites
 * Base64 text for use in URLs. encryptParams appends the current time to the parameters, joins
 * them with newlines and passes the text to encrypt. encrypt derives a 24-byte key from the
 * password through generateKey.
 */
package com.naver.android.books.v2.comment.request;

import java.security.GeneralSecurityException;
import java.security.spec.KeySpec;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;

public class CommentParamCryptoUtils {
    public static final String UTF_8 = "UTF-8";
    public static final String TRANSFORMATION = "DESede/ECB/PKCS5Padding";
    public static final String MODE = "ECB";
    public static final String PADDING = "PKCS5Padding";
    public static final String ALGORITHM = "DESede";
    public static final String DATE_PATTERN = "yyyy.MM.dd HH:mm:ss";
    public static final String SEPARATOR = "\n";
    
    private static final DateFormat DATE_FORMAT = new SimpleDateFormat(DATE_PATTERN, Locale.getDefault());

    static {
    	// Looks up the transformation once at class load. Any exception is caught, so an
    	// unavailable cipher only shows up when encrypt calls getInstance again.
    	try {
    	    Cipher.getInstance(TRANSFORMATION);
    	} catch (GeneralSecurityException e) {
    	}
	}
    
    public static byte[] encryptParams(String password, String[] params) throws GeneralSecurityException {
        String dateStr;
        // SimpleDateFormat is not thread-safe, so the shared instance is locked while it formats.
        synchronized (DATE_FORMAT) {
            dateStr = DATE_FORMAT.format(new Date());
        }
        // The timestamp becomes the last line: params {"a","b"} give "a\nb\n" followed by the time
        // in DATE_PATTERN.
        String source = StringUtils.join(ArrayUtils.add(params, dateStr), SEPARATOR);
        return encrypt(password, source);
    }

    public static byte[] encrypt(String password, String source) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        SecretKey key = generateKey(password);
        cipher.init(Cipher.ENCRYPT_MODE, key);
        return cipher.doFinal(org.apache.commons.codec.binary.StringUtils.getBytesUnchecked(source, UTF_8));
    }

    
    private static SecretKey generateKey(String password) throws GeneralSecurityException {
        byte[] passwordBytes = org.apache.commons.codec.binary.StringUtils.getBytesUnchecked(password, UTF_8);
        // DESede keys need 24 bytes, so shorter passwords are right-padded with the character '0';
        // a 7-byte password gets 17 of them. Longer passwords are passed as is, and DESedeKeySpec
        // reads their first 24 bytes.
        if (passwordBytes != null && passwordBytes.length < 24) {
            byte[] zeros = new byte[24 - passwordBytes.length];
            Arrays.fill(zeros, "0".getBytes()[0]);
            passwordBytes = ArrayUtils.addAll(passwordBytes, zeros);
        }
        KeySpec keyspec = new DESedeKeySpec(passwordBytes);
        SecretKeyFactory keyfactory = SecretKeyFactory.getInstance(ALGORITHM);
        return keyfactory.generateSecret(keyspec);
    }

    /**
     * Makes Base64 text URL-safe: '+' becomes '-', '/' becomes '_' and '=' padding is dropped, so
     * "ab+/c==" becomes "ab-_c".
     */
    public static String encodeBase64ForURL(String base64) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < base64.length(); i++) {
            char c = base64.charAt(i);
            switch (c) {
                case '+':
                    sb.append('-');
                    break;
                case '/':
                    sb.append('_');
                    break;
                case '=':
                    break;
                default:
                    sb.append(c);
            }
        }
        return sb.toString();
    }
}
