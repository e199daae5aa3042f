package com.navercorp.nid.crypto

import android.util.Base64
import java.net.URLEncoder
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/** OAuth 1.0 HMAC-SHA1 signatures of token requests. */
object NidHmac {

    private fun encode(value: String?): String = URLEncoder.encode(value.orEmpty(), "UTF-8")

    /** Base64 of HMAC-SHA1(base, "consumerSecret&tokenSecret"). */
    @JvmStatic
    fun loginHmacSignatureWithoutUrlEncoder(base: String, consumerSecret: String, tokenSecret: String?): String {
        val key = encode(consumerSecret) + "&" + encode(tokenSecret)
        val mac = Mac.getInstance("HmacSHA1")
        mac.init(SecretKeySpec(key.toByteArray(), "HmacSHA1"))
        return Base64.encodeToString(mac.doFinal(base.toByteArray()), Base64.NO_WRAP)
    }

    /** The signature, URL-encoded for a query string. */
    @JvmStatic
    fun loginHmacSignature(base: String, consumerSecret: String, tokenSecret: String?): String =
        encode(loginHmacSignatureWithoutUrlEncoder(base, consumerSecret, tokenSecret))
}
