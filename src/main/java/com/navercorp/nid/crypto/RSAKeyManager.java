/*
 * Keeps an RSA public key description (name, exponent and public key string) in login preferences,
 * together with its issue time in seconds. getRSAKey returns the stored key while it is complete
 * and inside its validity window. Otherwise it clears storage and returns a new RSAKey built from
 * the Context. setRSAKey stamps the current time, and deleteRSAKey blanks every field and sets the
 * issue time to zero. With a null Context no preference manager exists, so nothing is stored and
 * getRSAKey always builds a new key.
 */
package com.navercorp.nid.crypto;

import android.content.Context;

import com.navercorp.nid.login.LoginDefine;
import com.navercorp.nid.preference.LoginPreferenceManager;

public class RSAKeyManager {
    private Context context = null;
    private LoginPreferenceManager loginPreferenceManager = null;

    public RSAKeyManager(Context context) {
        if (context != null) {
            this.loginPreferenceManager = new LoginPreferenceManager(context);
            this.context = context;
        }
    }

    public void deleteRSAKey() {
        LoginPreferenceManager loginPreferenceManager = this.loginPreferenceManager;
        if (loginPreferenceManager != null)
            loginPreferenceManager.setRSAKey("", "", "", 0L);
    }

    public void dumpRSAKey() {
        RSAKey rsaKey = getRSAKey();
        rsaKey.getPublicKeyName();
        rsaKey.getExponent();
        rsaKey.getPublicKey();
        rsaKey.getSessionKey();
    }

    public RSAKey getRSAKey() {
        boolean isValid = false;
        if (this.loginPreferenceManager != null) {
            long issueTime = this.loginPreferenceManager.getRSAKeyIssueTime();
            RSAKey rsaKey = this.loginPreferenceManager.getRSAKey();
            // A stored key is valid for one week after issue
            long expireTime = 604800L + issueTime;
            long now = System.currentTimeMillis();
            // Converts to seconds to match the issue time that setRSAKey writes.
            now /= 1000L;
            if (LoginDefine.DEVELOPER_VERSION) {
                rsaKey.getPublicKeyName();
                rsaKey.getPublicKey();
                rsaKey.getExponent();
            }
            // The window runs from one hour before issue to one week after, in seconds, with both
            // bounds exclusive. For example, a key issued at 1,000,000 is accepted for now between
            // 996,400 and 1,604,800. The hour before issue accepts a clock up to an hour behind
            // the issue time. The length checks reject blank or truncated fields.
            if (issueTime - 3600L < now && now < expireTime && rsaKey.getPublicKeyName().length() > 1 && rsaKey.getExponent().length() > 4 && rsaKey.getPublicKey().length() > 10)
                isValid = true;
            if (isValid) {
                if (LoginDefine.DEVELOPER_VERSION) {
                    rsaKey.getPublicKeyName();
                    rsaKey.getExponent();
                    rsaKey.getPublicKey();
                }
                return rsaKey;
            }
            // An expired or incomplete entry is cleared before a fresh key is built.
            deleteRSAKey();
        }
        RSAKey rsaKey = new RSAKey(this.context);
        if (LoginDefine.DEVELOPER_VERSION) {
            rsaKey.getPublicKeyName();
            rsaKey.getExponent();
            rsaKey.getPublicKey();
        }
        return rsaKey;
    }

    public void setRSAKey(String publicKeyName, String exponent, String publicKey) {
        // The issue time is in seconds since the epoch, matching the expiry arithmetic in
        // getRSAKey.
        long issueTime = System.currentTimeMillis() / 1000L;
        if (this.loginPreferenceManager != null)
            this.loginPreferenceManager.setRSAKey(publicKeyName, exponent, publicKey, issueTime);
    }
}
