package com.naver.epub.repository;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts and decrypts the viewer's cached repository files with AES. The key and IV are taken
 * from the SHA-256 digest of the given key text, so one key text always opens what it wrote.
 */
public final class RepositoryFileCryptoAES {
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

    private RepositoryFileCryptoAES() {
    }

    private static Cipher cipher(String key, int mode) throws GeneralSecurityException {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(key.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        byte[] keyBytes = new byte[16];
        byte[] iv = new byte[16];
        System.arraycopy(digest, 0, keyBytes, 0, 16);
        System.arraycopy(digest, 16, iv, 0, 16);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(mode, new SecretKeySpec(keyBytes, "AES"), new IvParameterSpec(iv));
        return cipher;
    }

    public static InputStream decrypt(String key, InputStream input) throws GeneralSecurityException {
        return new CipherInputStream(input, cipher(key, Cipher.DECRYPT_MODE));
    }

    public static OutputStream encrypt(String key, OutputStream output) throws GeneralSecurityException {
        return new CipherOutputStream(output, cipher(key, Cipher.ENCRYPT_MODE));
    }
}
