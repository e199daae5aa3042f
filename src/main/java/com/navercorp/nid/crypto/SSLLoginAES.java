/*
 * Encrypts and decrypts strings with AES. The key is built from the device's Build.FINGERPRINT,
 * cut or padded with spaces to keyLength characters, and ciphertext travels as lowercase hex.
 * encrypt returns hex, "error" if the cipher throws, or null if it yields no bytes. decrypt
 * returns the plaintext; on any failure it retries through decryptWithFingerPrint, which builds
 * the same key and returns "error" if that also fails. keyLength is static and shared by all
 * callers, and constructing an instance sets it to 24 characters (192 bits).
 */
package com.navercorp.nid.crypto;

import android.content.Context;
import android.os.Build;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class SSLLoginAES {
    /**
     * AES accepts keys of 16, 24 or 32 bytes, matching the three values setKeyLength can set.
     */
    private static int keyLength = 24;

    public SSLLoginAES() {
        setKeyLength(192);
    }

    // Builds the key from the build fingerprint, padded with spaces to the key length
    private static String getFingerprintKey(Context context) {
        StringBuilder builder;
        String fingerprint = Build.FINGERPRINT;
        builder = new StringBuilder();
        int fingerprintLength = fingerprint.length();
        // Example: with keyLength 24, a 30-character fingerprint gives its first 24 characters,
        // and a 20-character one gets 4 trailing spaces.
        for (int j = 0; j < keyLength; ++j) {
            String ch = " ";
            if (fingerprintLength > j) {
                int end = j + 1;
                ch = fingerprint.substring(j, end);
            }
            builder.append(ch);
        }
        return builder.toString();
    }

    private void setKeyLength(int bits) {
        // Any bit count other than 128 or 256 gives 24 characters.
        switch(bits) {
            case 128:
                keyLength = 16;
                break;
            case 256:
                keyLength = 32;
                break;
            case 192:
            default:
                keyLength = 24;
        }

    }

    // Falls back to the fingerprint key when decryption fails
    public static String decrypt(String encrypted, Context context) {
        String key = getFingerprintKey(context);
        String result = "error";
        try {
            SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(), "AES");
            Cipher cipher = Cipher.getInstance("AES");
            // Mode 2 is Cipher.DECRYPT_MODE.
            cipher.init(2, keySpec);
            byte[] decrypted = cipher.doFinal(SSLLoginAES.hexToBytes(encrypted));
            result = new String(decrypted);
        } catch (Exception e) {
        }
        // A plaintext that is itself the text "error" also causes the retry.
        return result.equals("error") ? decryptWithFingerPrint(encrypted) : result;
    }

    public static String decryptWithFingerPrint(String encrypted) {
        StringBuilder builder;
        String fingerprint = Build.FINGERPRINT;
        builder = new StringBuilder();
        int fingerprintLength = fingerprint.length();
        // The loop builds the same padded key as getFingerprintKey until j reaches keyLength, then
        // decrypts once and returns.
        for (int j = 0; ; ++j) {
            if (j >= keyLength) {
                String key = builder.toString();
                String result = "error";
                try {
                    SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(), "AES");
                    Cipher cipher = Cipher.getInstance("AES");
                    cipher.init(2, keySpec);
                    byte[] decrypted = cipher.doFinal(SSLLoginAES.hexToBytes(encrypted));
                    result = new String(decrypted);
                } catch (Exception e) {
                }
                return result;
            }
            String ch = " ";
            if (fingerprintLength > j)
                ch = fingerprint.substring(j, j + 1);
            builder.append(ch);
        }
    }

    public static String encrypt(String plainText, Context context) {
        String text = getFingerprintKey(context);
        byte[] encrypted;
        try {
            SecretKeySpec keySpec = new SecretKeySpec(text.getBytes(), "AES");
            Cipher cipher = Cipher.getInstance("AES");
            // Mode 1 is Cipher.ENCRYPT_MODE.
            cipher.init(1, keySpec);
            byte[] result = cipher.doFinal(plainText.getBytes());
            encrypted = result;
        } catch (Exception e) {
            return "error";
        }
        // An empty result returns null, which callers can tell apart from the "error" string
        // returned on exceptions.
        if (encrypted != null && encrypted.length != 0) {
            StringBuffer hex = new StringBuffer(encrypted.length * 2);
            int index = 0;
            while(true) {
                if (index >= encrypted.length) {
                    text = hex.toString();
                    return text;
                }
                // Masking with 255 makes the byte unsigned. Prefixing "0" and keeping the last two
                // characters always gives two hex digits: byte 10 becomes "0a", and byte -1
                // becomes "0ff", which is cut to "ff".
                text = "0" + Integer.toHexString(encrypted[index] & 255);
                hex.append(text.substring(text.length() - 2));
                ++index;
            }
        } else {
            return null;
        }
    }

    private static byte[] hexToBytes(String hex) {
        if ((hex != null) && (hex.length() != 0)) {
            // Each pair of hex digits becomes one byte, so "ff0a" gives 255 cast to -1, then 10.
            // An odd trailing digit is dropped. A non-hex pair throws NumberFormatException, which
            // the callers' catch turns into "error". Null or empty input returns null.
            byte[] bytes = new byte[hex.length() / 2];
            for (int i = 0; i < bytes.length; ++i)
                bytes[i] = ((byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16));
            return bytes;
        }
        return null;
    }
}
