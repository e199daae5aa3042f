/*
 * Forwards each RSA key read and write to the static NidLoginPreferenceManager, so every instance
 * sees the same store.
 */
package com.navercorp.nid.preference;

import android.content.Context;

import com.navercorp.nid.crypto.RSAKey;

/** Instance view of NidLoginPreferenceManager for the older classes that hold one. */
public class LoginPreferenceManager {

    /**
     * The context is ignored, because the static store gets its context from NidAppContext.
     */
    public LoginPreferenceManager(Context context) {
    }

    public RSAKey getRSAKey() {
        return NidLoginPreferenceManager.getRSAKey();
    }

    public long getRSAKeyIssueTime() {
        return NidLoginPreferenceManager.getRsaKeyIssueTime();
    }

    public void setRSAKey(String keyName, String exponent, String publicKey, long issueTime) {
        NidLoginPreferenceManager.setRSAKey(keyName, exponent, publicKey, issueTime);
    }
}
