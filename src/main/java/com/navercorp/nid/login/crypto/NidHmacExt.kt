/*
 * Builds HMAC-SHA1 request signatures over a GET to a fixed login endpoint plus the caller's URL,
 * in the OAuth 1.0 signing style. Both extensions build the same key and the same base string and
 * produce the same digest. They differ only in output: the first URL-encodes the Base64 result and
 * the second returns the raw Base64. A null url or consumer secret gives null before any crypto
 * work.
 */
package com.navercorp.nid.login.crypto

import android.util.Base64
import androidx.annotation.Keep
import com.navercorp.nid.crypto.NidHmac
import com.navercorp.nid.login.LoginDefine
import com.navercorp.nid.login.network.repository.encodeSignatureKey
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

@Keep
@Throws(UnsupportedEncodingException::class, InvalidKeyException::class, NoSuchAlgorithmException::class)
fun NidHmac.loginHmacSignature(
    url: String?,
    consumerSecret: String?,
    tokenSecret: String?
): String? {
    if (url == null || consumerSecret == null) {
        return null
    }
    // The key is the encoded consumer secret, then "&", then the encoded token secret. With a null
    // tokenSecret the trailing "&" is kept, so the key becomes the encoded consumer secret plus
    // "&".
    val encodedKeySb = StringBuilder(consumerSecret.encodeSignatureKey()).apply {
        append("&")
        tokenSecret?.let { append(it.encodeSignatureKey()) }
    }

    var signature = URLEncoder.encode("https://nid.naver.com/naver.oauth", LoginDefine.ENCODE_MODE_URL) +
            "&" + URLEncoder.encode(url, LoginDefine.ENCODE_MODE_URL)

    val secretKeySpec = SecretKeySpec(
        encodedKeySb.toString().toByteArray(StandardCharsets.UTF_8),
        "HmacSHA1"
    )

    val mac = Mac.getInstance("HmacSHA1")

    mac.init(secretKeySpec)

    signature = "GET&$signature"

    val digest = mac.doFinal(signature.toByteArray(StandardCharsets.UTF_8))

    signature = Base64.encodeToString(digest, Base64.NO_WRAP)

    // A SHA-1 digest is 20 bytes, which NO_WRAP Base64 turns into 28 characters ending in one "=".
    // URL encoding then turns "+", "/" and "=" into percent escapes, so the result is safe to put
    // in a query string.
    return URLEncoder.encode(signature, LoginDefine.ENCODE_MODE_URL)
}

@Keep
fun NidHmac.loginHmacSignatureWithoutUrlEncoder(
    url: String?,
    consumerSecret: String?,
    tokenSecret: String?
): String? {
    if (url == null || consumerSecret == null) {
        return null
    }
    val encodedKeySb = StringBuilder(consumerSecret.encodeSignatureKey()).apply {
        append("&")
        tokenSecret?.let { append(it.encodeSignatureKey()) }
    }
    var signature = URLEncoder.encode("https://nid.naver.com/naver.oauth", LoginDefine.ENCODE_MODE_URL) +
            "&" + URLEncoder.encode(url, LoginDefine.ENCODE_MODE_URL)
    val secretKeySpec = SecretKeySpec(
        encodedKeySb.toString().toByteArray(StandardCharsets.UTF_8),
        "HmacSHA1"
    )
    val mac = Mac.getInstance("HmacSHA1")
    mac.init(secretKeySpec)
    signature = "GET&$signature"
    val digest = mac.doFinal(signature.toByteArray(StandardCharsets.UTF_8))
    // No @Throws is declared here, but a bad key or a missing algorithm still throws to the
    // caller, as in the encoded variant.
    return (Base64.encodeToString(digest, Base64.NO_WRAP))
}
