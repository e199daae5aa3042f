/*
 * Derives key material by hashing the first signing certificate of the running app's package with
 * SHA-256, optionally prefixed by a salt string. CacheMediaSourceProxy uses the unsalted hash, cut
 * to 16 bytes, as the cache index key, and the hash salted with the source id as the content
 * encryption key.
 */
package com.naver.playback.cache;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

class CacheKeyGenerator {

    /**
     * Returns the SHA-256 hash value of the application's signature.
     */
    static byte[] getSignatureHash(Context context) {
        // A null prefix skips the salt step, so the digest covers only the signature bytes.
        byte[] signatureHash = getSaltedSignatureHash(context, null);
        return signatureHash;
    }

    /**
     * Returns the SHA-256 hash value of the application's signature with a salt prefix.
     */
    static byte[] getSaltedSignatureHash(Context context, String prefix) {
        try {
            Signature[] signatures =
                    context.getPackageManager()
                            .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES)
                            .signatures;
            // Only the first signature is hashed; an empty array falls through to the null return.
            if (signatures.length > 0) {
                Signature signature = signatures[0];
                MessageDigest md = MessageDigest.getInstance("SHA-256");
                if (prefix != null) {
                    md.reset();
                    // The prefix bytes, in the platform default charset, go in before the
                    // signature, so the result is SHA-256 of prefix followed by signature.
                    md.update(prefix.getBytes());
                }
                byte[] signatureHash = md.digest(signature.toByteArray());
                return signatureHash;
            }
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Null means no signature was found or the lookup or digest failed; callers must handle
        // it.
        return null;
    }
}
