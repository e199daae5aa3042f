/*
 * Bundles a key name, an exponent and a public key, all kept as text, with a session key drawn
 * anew for each instance. The Context constructor delegates to the three-argument one with the
 * built-in defaults. All fields are final, so the getters return the same values for the life of
 * the instance.
 */
package com.navercorp.nid.crypto;

import android.content.Context;

import java.security.SecureRandom;

/**
 * Public key that encrypts the password of a login request, with a session key made for the
 * request. Without a key from the server the built-in default key is used.
 */
public class RSAKey {

    static final String DEFAULT_KEY_NAME = "100007220";
    static final String DEFAULT_EXPONENT = "10001";
    static final String DEFAULT_PUBLIC_KEY = "BC8472497A3BC0D444B5D94AAB2F5B24DC438046FB25887A8ECED791BC61D550376A91AFAB74DF32946869BC667EB951188AB6AB9F243856C7359D50D57B66D1D9A201AC30854709C884D84A6D39AC709EF5D9848620B3B601000A4578C5490664D714AD4A723A1F4AD6A4DCB57AA8D34AB8F1B62DE78E0F5B2CF58ED496C395";

    private final String publicKeyName;
    private final String exponent;
    private final String publicKey;
    private final String sessionKey;

    public RSAKey(Context context) {
        this(DEFAULT_KEY_NAME, DEFAULT_EXPONENT, DEFAULT_PUBLIC_KEY);
    }

    public RSAKey(String publicKeyName, String exponent, String publicKey) {
        // Null arguments become empty strings, so no getter returns null.
        this.publicKeyName = publicKeyName == null ? "" : publicKeyName;
        this.exponent = exponent == null ? "" : exponent;
        this.publicKey = publicKey == null ? "" : publicKey;
        // Sixteen random bytes, each printed as two lowercase hex digits (a byte of -1 gives
        // "ff"), make a 32-character session key.
        byte[] bytes = new byte[16];
        new SecureRandom().nextBytes(bytes);
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        this.sessionKey = sb.toString();
    }

    public String getPublicKeyName() {
        return publicKeyName;
    }

    public String getExponent() {
        return exponent;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public String getSessionKey() {
        return sessionKey;
    }
}
