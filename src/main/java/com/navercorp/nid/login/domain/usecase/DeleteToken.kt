/*
 * Builds the query parameters of a del_xauth request, signs them and hands them to the repository,
 * returning whatever NidDeleteToken it gives back. The map keeps insertion order, and
 * toSignatureBase sorts it by name into the string signed with the consumer secret and the
 * caller's token secret.
 */
package com.navercorp.nid.login.domain.usecase

import android.os.Build
import com.navercorp.nid.crypto.NidHmac
import com.navercorp.nid.legacy.util.DeviceUtil
import com.navercorp.nid.login.LoginDefine
import com.navercorp.nid.login.NaverLoginSdk
import com.navercorp.nid.login.crypto.loginHmacSignatureWithoutUrlEncoder
import com.navercorp.nid.login.domain.repository.LoginRepository
import com.navercorp.nid.login.domain.vo.NidDeleteToken
import com.navercorp.nid.login.network.repository.encodeToken
import com.navercorp.nid.login.network.repository.generateNonce
import com.navercorp.nid.login.network.repository.toSignatureBase
import com.navercorp.nid.utils.ApplicationUtil
import com.navercorp.nid.utils.NidNetworkUtil
import java.net.URLEncoder

/**
 * Deletes the simple-login token of one account on the server (mode del_xauth), signed with the
 * token secret like every request that carries an oauth_token.
 */
internal class DeleteToken(
    private val repository: LoginRepository,
) {
    suspend fun execute(
        token: String,
        tokenSecret: String,
        deviceId: String,
        isStayedSigningIn: Boolean,
    ): NidDeleteToken {
        val params = mutableMapOf<String, String?>().apply {
            put("app_id", ApplicationUtil.getUniqueApplicationId(CONSUMER_KEY, deviceId))
            // Whitespace is stripped before URL encoding, so a model "Pixel 7 Pro" is sent as
            // "Pixel7Pro"; if encoding throws, "noname" is sent.
            put("device", runCatching {
                URLEncoder.encode(Build.MODEL.replace("\\s".toRegex(), ""), LoginDefine.ENCODE_MODE_URL)
            }.getOrDefault("noname"))
            put("device_id", deviceId)
            put("mode", "del_xauth")
            put("network", NidNetworkUtil.state())
            // nvlong is put only for a stay-signed-in login; otherwise the key is absent, not sent
            // as off.
            if (isStayedSigningIn) {
                put("nvlong", "on")
            }
            put("oauth_consumer_key", CONSUMER_KEY)
            put("oauth_nonce", generateNonce(20))
            put("oauth_signature_method", "HMAC_SHA1")
            put("oauth_timestamp", DeviceUtil.getCorrectedTimeStamp())
            // The token is percent-encoded as RFC 3986 asks, and the signature base holds this
            // encoded form.
            put("oauth_token", token.encodeToken())
            put("oauth_version", "1.0")
            put("smart_LEVEL", "-1")
            put("svc", NaverLoginSdk.serviceCode)
            put("version", GetLoginResultAndToken.Type.PASSKEY.version)
        }
        // Must run after every other put: the signature covers only keys present now, and
        // oauth_signature itself is added afterwards so it is not in its own base.
        params["oauth_signature"] = NidHmac.loginHmacSignatureWithoutUrlEncoder(
            url = params.toSignatureBase(),
            consumerSecret = CONSUMER_SECRET,
            tokenSecret = tokenSecret,
        )
        return repository.deleteToken(params)
    }

    companion object {
        private const val CONSUMER_KEY = "YOUR_CONSUMER_KEY"
        private const val CONSUMER_SECRET = "YOUR_CONSUMER_SECRET"
    }
}
