/*
 * Builds, signs and sends Naver login requests for five kinds of credential: an identity-provider
 * access token passed in directly, one read from an Intent or from saved repository values, an ID
 * and password, a stored simple-login token, and a passkey verification result. Each public method
 * follows the same path. It fills an insertion-ordered parameter map, turns that map into an OAuth
 * signature base string, signs it with HMAC-SHA1 using the consumer secret, adds the result as
 * oauth_signature, and passes the map to LoginRepository.requestLogin. The companion object
 * supplies the shared nonce, device-model and OS-version helpers and the Intent extra keys.
 */
package com.navercorp.nid.login.domain.usecase

import android.content.Intent
import android.net.Uri
import android.os.Build
import com.navercorp.nid.account.NaverAccount
import com.navercorp.nid.account.NidAccountManager
import com.navercorp.nid.core.nelo.domain.usecase.NidNelo
import com.navercorp.nid.crypto.Encrypt
import com.navercorp.nid.crypto.NidHmac
import com.navercorp.nid.idp.domain.vo.NidIDPType
import com.navercorp.nid.legacy.util.DeviceUtil
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.LoginDefine
import com.navercorp.nid.login.NaverLoginSdk
import com.navercorp.nid.login.api.LoginRequestReasonForStatistics
import com.navercorp.nid.login.crypto.loginHmacSignatureWithoutUrlEncoder
import com.navercorp.nid.login.domain.repository.LoginRepository
import com.navercorp.nid.login.domain.vo.NidLoginResult
import com.navercorp.nid.login.domain.vo.NidRSAKey
import com.navercorp.nid.login.network.repository.toSignatureBase
import com.navercorp.nid.login.network.repository.putIfNotNull
import com.navercorp.nid.login.passkey.domain.vo.VerifyCredentialResult
import com.navercorp.nid.login.referrer.NidLoginEntryPoint
import com.navercorp.nid.utils.ApplicationUtil
import com.navercorp.nid.utils.NidAceClient
import com.navercorp.nid.utils.NidNetworkUtil
import java.net.URLEncoder
import java.util.Locale
import java.util.Random

/**
 * Holds the repository used to send login requests. The Intent-based method also uses it to store
 * and read the provider name, user ID and access token.
 */
class GetLoginResultAndToken(
    private val repository: LoginRepository
) {
    /**
     * Protocol versions sent in the "version" parameter. Every request built here sends PASSKEY's
     * version, 2.8.
     */
    enum class Type(val version: String) {
        JSON("2.7"),
        PASSKEY("2.8"),
    }

    /**
     * The SDK service code is read once, when the instance is constructed, and is sent as "svc" in
     * every request.
     */
    private val serviceCode = NaverLoginSdk.serviceCode
    private val passkeyVersion: String = Type.PASSKEY.version

    /**
     * IDPType(Google/Line/Apple) 기반 로그인 API
     * IDP AccessToken 을 전달
     */
    suspend fun loginByIdpAccessToken(
        idpType: NidIDPType,
        idpId: String?,
        accessToken: String?,
        idToken: String,
        appleOAuthUrl: String?,
        requestingUpdateUserInfo: Boolean,
        otp: String?,
    ): NidLoginResult {
        NidNelo.info(TAG,
            """
            byIdpAccessToken()
            idpType: $idpType
            requestingUpdateUserInfo: $requestingUpdateUserInfo
            """.trimIndent()
        )

        // Maps the provider to the referrer code used for the entry-point statistics; any provider
        // other than the three listed is reported as "undefined".
        val idpCodeForStats = when (idpType) {
            NidIDPType.GOOGLE -> "idp_google"
            NidIDPType.LINE -> "idp_line"
            NidIDPType.APPLE -> "idp_apple"
            else -> "undefined"
        }

        val entryPoint = NidLoginEntryPoint(referrer = idpCodeForStats).buildJson()
        // Takes the "state" query value from the Apple OAuth URL; for example, a URL whose query
        // contains state=abc yields "abc". A null URL, or any exception while parsing, gives null,
        // so no state parameter is sent.
        val appleOAuthState = kotlin.runCatching { appleOAuthUrl?.let { Uri.parse(it).getQueryParameter("state") } }.getOrNull()

        // Keys are inserted in alphabetical order, and mutableMapOf keeps insertion order, which
        // is the order toSignatureBase iterates. Keep any new key in that order.
        val params = mutableMapOf<String, String?>().apply {
            putIfNotNull("access_token", accessToken)
            put("app_id", ApplicationUtil.getUniqueApplicationId(CONSUMER_KEY, NidAceClient.create()))
            if (requestingUpdateUserInfo) {
                put("change_status", "need_update")
            }
            put("device", getEncodedDeviceModel())
            putIfNotNull("device_id", NidAceClient.create())
            putIfNotNull("id_token", idToken)
            // The provider enum name is lower-cased, so GOOGLE is sent as "google".
            put("idp_cd", idpType.name.lowercase())
            putIfNotNull("idp_id", idpId)
            put("locale", Locale.getDefault().toString())
            put("mode", XAUTH_MODE.REQUEST_IDP_XAUTH.value)
            put("network", NidNetworkUtil.state())
            put("nvlong", "on")
            put("oauth_consumer_key", CONSUMER_KEY)
            put("oauth_nonce", generateOauthNonce())
            put("oauth_signature_method", "HMAC_SHA1")
            put("oauth_timestamp", DeviceUtil.getCorrectedTimeStamp())
            put("oauth_version", "1.0")
            put("os", getEncodedOsVersion())
            putIfNotNull("otp", otp)
            put("smart_LEVEL", "-1")
            putIfNotNull("state", appleOAuthState)
            put("svc", serviceCode)
            put("version", passkeyVersion)
        }

        // 서명을 위한 Signature Base(문자열)인 SBS(Signature Base String)를 OAuth API 명세에 맞게 생성한다.
        val sbs = params.toSignatureBase()

        // HMAC-SHA1 방식으로 서명을 생성한다
        val oauthSignature = NidHmac.loginHmacSignatureWithoutUrlEncoder(
            url = sbs,
            consumerSecret = CONSUMER_SECRET,
            tokenSecret = null, // NOTE: IDP 로그인은 tokenSecret 을 사용하지 않음.
        )

        // 만들어진 서명을 파라미터에 포함시킨다.
        params["oauth_signature"] = oauthSignature

        // No user ID is known at this point, so an empty one is passed. The other methods pass the
        // caller's ID.
        val loginResult = repository.requestLogin(
            userId = "",
            loginEntryPoint = entryPoint,
            params = params,
        )

        NidNelo.debug(TAG,
            """
            byIdpAccessToken()
            loginResult: $loginResult
            """.trimIndent()
        )

        return loginResult
    }


    /**
     * IDPType(Google/Line/Apple) 기반 로그인 API 2
     */
    suspend fun loginByIdpAccessTokenFromIntent(
        id: String,
        saveToPreference: Boolean,
        data: Intent?,
        requestingUpdateUserInfo: Boolean,
        otp: String?,
    ): NidLoginResult {
        NidNelo.info(
            TAG,
            """
            byIdpAccessToken()
            saveToPreference: $saveToPreference
            requestingUpdateUserInfo: $requestingUpdateUserInfo
            """.trimIndent()
        )

        // With saveToPreference, the provider, ID and token come from the Intent extras and are
        // written to the repository. Otherwise they are read back from earlier saved repository
        // values.
        val idpType = if (saveToPreference) NidIDPType.from(data?.getStringExtra(KEY_SNS_NAME)).also {
            repository.saveProviderName(it.toString())
        } else {
            repository.idpType
        }
        val idpId = if (saveToPreference) data?.getStringExtra(KEY_SNS_ID).also {
            repository.saveUserId(it)
        } else {
            repository.userId
        }
        // The raw token is URL-encoded before it is saved and sent. If encoding throws, the error
        // is logged, nothing is saved, and access_token is left out of the request. When the
        // values are not being saved, the repository's effectiveId is used as the access token.
        val accessToken = if (saveToPreference) {
            var encodedToken: String? = null
            val rawToken = data?.getStringExtra(KEY_SNS_TOKEN)
            if (null != rawToken) {
                encodedToken = runCatching {
                    URLEncoder.encode(rawToken, "UTF-8")
                }.onFailure { NidLog.e(TAG, "encoding failed, msg:${it.message}") }.getOrNull()
            }
            if (null != encodedToken) {
                repository.saveAccessToken(encodedToken)
            }
            encodedToken
        } else {
            repository.effectiveId
        }
        // The ID token and Apple URL default to an empty string when no Intent extra is present or
        // when saved values are used.
        val idToken = if (saveToPreference) {
            data?.getStringExtra(KEY_SNS_ID_TOKEN) ?: ""
        } else {
            ""
        }
        val appleOAuthUrl = if (saveToPreference) {
            data?.getStringExtra(KEY_SNS_APPLE_AUTH_URL) ?: ""
        } else {
            ""
        }

        // These referrer codes differ from the ones used by loginByIdpAccessToken, so statistics
        // can tell the two entry paths apart.
        val idpCodeForStats = when (idpType) {
            NidIDPType.GOOGLE -> "model_idp_google"
            NidIDPType.LINE -> "model_idp_line"
            NidIDPType.APPLE -> "modal_idp_apple"
            else -> "undefined"
        }

        val entryPoint = NidLoginEntryPoint(referrer = idpCodeForStats).buildJson()
        // The state is taken from the Intent's Apple URL only on the saving path. If parsing
        // fails, the state is null and is left out.
        val appleOAuthState = if (saveToPreference) {
            kotlin.runCatching { Uri.parse(appleOAuthUrl).getQueryParameter("state") }.getOrNull()
        } else {
            null
        }

        val params = mutableMapOf<String, String?>().apply {
            putIfNotNull("access_token", accessToken)
            put("app_id", ApplicationUtil.getUniqueApplicationId(CONSUMER_KEY, NidAceClient.create()))
            if (requestingUpdateUserInfo) {
                put("change_status", "need_update")
            }
            put("device", getEncodedDeviceModel())
            putIfNotNull("device_id", NidAceClient.create())
            putIfNotNull("id_token", idToken)
            put("idp_cd", idpType.name.lowercase())
            putIfNotNull("idp_id", idpId)
            put("locale", Locale.getDefault().toString())
            put("mode", XAUTH_MODE.REQUEST_IDP_XAUTH.value)
            put("network", NidNetworkUtil.state())
            put("nvlong", "on")
            put("oauth_consumer_key", CONSUMER_KEY)
            put("oauth_nonce", generateOauthNonce())
            put("oauth_signature_method", "HMAC_SHA1")
            put("oauth_timestamp", DeviceUtil.getCorrectedTimeStamp())
            put("oauth_version", "1.0")
            put("os", getEncodedOsVersion())
            putIfNotNull("otp", otp)
            put("smart_LEVEL", "-1")
            putIfNotNull("state", appleOAuthState)
            put("svc", serviceCode)
            put("version", passkeyVersion)
        }

        // 서명을 위한 Signature Base(문자열)인 SBS(Signature Base String)를 OAuth API 명세에 맞게 생성한다.
        val sbs = params.toSignatureBase()

        // HMAC-SHA1 방식으로 서명을 생성한다
        val oauthSignature = NidHmac.loginHmacSignatureWithoutUrlEncoder(
            url = sbs,
            consumerSecret = CONSUMER_SECRET,
            tokenSecret = null, // NOTE: IDP 로그인은 tokenSecret 을 사용하지 않음.
        )

        // 만들어진 서명을 파라미터에 포함시킨다.
        params["oauth_signature"] = oauthSignature


        // The caller's id is sent as the user ID, not the provider ID that was resolved above.
        val loginResult = repository.requestLogin(
            userId = id,
            loginEntryPoint = entryPoint,
            params = params,
        )

        NidNelo.debug(
            TAG,
            """
            byIdpAccessToken()
            loginResult: $loginResult
            """.trimIndent()
        )

        return loginResult
    }

    /**
     * ID / Password 기반 로그인 API
     */
    suspend fun loginByIdPassword(
        id: String,
        password: String,
        rsaKey: NidRSAKey,
        otp: String?,
        locale: String,
        reasonForStatistics: LoginRequestReasonForStatistics?,
        isOnlyAuthCheck: Boolean,
        isStayedSigningIn: Boolean,
        entryPoint: NidLoginEntryPoint,
    ): NidLoginResult {
        NidNelo.info(TAG, "byIdPassword()")

        // The password is encrypted with the RID derived from the ID together with the RSA key's
        // nonce, modulus and exponent. The modulus is lower-cased before use.
        val ridOfId = NaverAccount.getRidOfNaverEmail(id)
        // Replaces both forms of the won sign with a backslash before encryption; for example,
        // "ab₩c" becomes "ab\c".
        val passwordWOs = password.replace('￦', '\\').replace('₩', '\\')
        val encrypt = Encrypt()

        // Only the encrypted value is sent, as "encpw", together with the RSA key name as "encnm".
        // The plain password never goes into the parameter map.
        val encryptedPassword = encrypt.encrypt(rsaKey.getNonce(), ridOfId, passwordWOs, rsaKey.modulus.lowercase(), rsaKey.exponent)

        val params = mutableMapOf<String, String?>().apply {
            put("app_id", ApplicationUtil.getUniqueApplicationId(CONSUMER_KEY, NidAceClient.create()))
            putIfNotNull("ca", "")
            putIfNotNull("cs", "")
            put("device", getEncodedDeviceModel())
            putIfNotNull("device_id", NidAceClient.create())
            put("encnm", rsaKey.key)
            put("encpw", encryptedPassword.encryptedValue)
            // Korean locales are omitted and every other locale is sent. For example, "ko_KR"
            // sends nothing, while "en_US" sends locale=en_US.
            if (!locale.startsWith("ko")) {
                put("locale", locale)
            }
            // When isOnlyAuthCheck is set, the request is sent in the check-only xAuth mode
            // instead of the normal auth-check request mode.
            if (isOnlyAuthCheck) {
                put("mode", XAUTH_MODE.CHECK_AUTH_CHECK_XAUTH.value)
            } else {
                put("mode", XAUTH_MODE.REQUEST_AUTH_CHECK_XAUTH.value)
            }
            put("network", NidNetworkUtil.state())
            // "nvlong" is sent only when the user chose to stay signed in. The other login methods
            // always send it.
            if (isStayedSigningIn) {
                put("nvlong", "on")
            }
            put("oauth_consumer_key", CONSUMER_KEY)
            put("oauth_nonce", generateOauthNonce())
            put("oauth_signature_method", "HMAC_SHA1")
            put("oauth_timestamp", DeviceUtil.getCorrectedTimeStamp())
            put("oauth_version", "1.0")
            put("os", getEncodedOsVersion())
            putIfNotNull("otp", otp)
            put("smart_LEVEL", "-1")
            putIfNotNull("statistics", reasonForStatistics?.value)
            put("svc", serviceCode)
            put("version", passkeyVersion)
        }

        // 서명을 위한 Signature Base(문자열)인 SBS(Signature Base String)를 OAuth API 명세에 맞게 생성한다.
        val sbs = params.toSignatureBase()

        // HMAC-SHA1 방식으로 서명을 생성한다
        val oauth_signature = NidHmac.loginHmacSignatureWithoutUrlEncoder(
            url = sbs,
            consumerSecret = CONSUMER_SECRET,
            tokenSecret = null, // id/pw 로그인은 tokenSecret 을 사용하지 않음.
        )

        // 만들어진 서명을 파라미터에 포함시킨다.
        params["oauth_signature"] = oauth_signature

        val loginResult = repository.requestLogin(
            userId = id,
            loginEntryPoint = entryPoint.buildJson(),
            params = params,
        )

        NidNelo.debug(
            TAG,
            """
            byIdPassword()
            loginResult: $loginResult
            """.trimIndent()
        )

        return loginResult
    }

    suspend fun loginBySimpleLoginToken(
        id: String,
        locale: String,
        reasonForStatistics: LoginRequestReasonForStatistics?,
        entryPoint: NidLoginEntryPoint,
    ): NidLoginResult {
        NidNelo.info(TAG, "bySimpleLoginToken()")

        // The stored token and token secret for this account are looked up through
        // NidAccountManager. This is the only method here that signs with a token secret.
        val token = NidAccountManager.getToken(id)
        val tokenSecret = NidAccountManager.getTokenSecret(id)

        val params = mutableMapOf<String, String?>().apply {
            put("app_id", ApplicationUtil.getUniqueApplicationId(CONSUMER_KEY, NidAceClient.create()))
            put("device", getEncodedDeviceModel())
            putIfNotNull("device_id", NidAceClient.create())
            if (!locale.startsWith("ko")) {
                put("locale", locale)
            }
            put("mode", XAUTH_MODE.REQUEST_XAUTH.value)
            put("network", NidNetworkUtil.state())
            put("nvlong", "on")
            put("oauth_consumer_key", CONSUMER_KEY)
            put("oauth_nonce", generateOauthNonce())
            put("oauth_signature_method", "HMAC_SHA1")
            put("oauth_timestamp", DeviceUtil.getCorrectedTimeStamp())
            // Converts Java's form encoding to RFC 3986 percent-encoding. For example, "a b*~" is
            // first encoded as "a+b*%7E" and then becomes "a%20b%2A~".
            val oauthToken = token?.let {
                URLEncoder.encode(it, "UTF-8")
                    .replace("+", "%20")
                    .replace("*", "%2A")
                    .replace("%7E", "~")
            }
            // If no token is stored, the key is still added, mapped to null.
            put("oauth_token", oauthToken)
            put("oauth_version", "1.0")
            put("os", getEncodedOsVersion())
            put("smart_LEVEL", "-1")
            putIfNotNull("statistics", reasonForStatistics?.value)
            put("svc", serviceCode)
            put("version", passkeyVersion)
        }

        // 서명을 위한 Signature Base(문자열)인 SBS(Signature Base String)를 OAuth API 명세에 맞게 생성한다.
        val sbs = params.toSignatureBase()

        // HMAC-SHA1 방식으로 서명을 생성한다
        val oauth_signature = NidHmac.loginHmacSignatureWithoutUrlEncoder(
            url = sbs,
            consumerSecret = CONSUMER_SECRET,
            tokenSecret = tokenSecret,
        )

        // 만들어진 서명을 파라미터에 포함시킨다.
        params["oauth_signature"] = oauth_signature

        val loginResult = repository.requestLogin(
            userId = id,
            loginEntryPoint = entryPoint.buildJson(),
            params = params,
        )

        NidNelo.debug(
            TAG,
            """
            bySimpleLoginToken()
            loginResult: $loginResult
            """.trimIndent()
        )

        return loginResult
    }

    suspend fun loginByPasskey(
        userInputId: String,
        verifyCredentialResult: VerifyCredentialResult,
        entryPoint: NidLoginEntryPoint,
    ): NidLoginResult {
        NidNelo.info(
            TAG,
            """
            byPasskey()
            verifyCredentialResult: $verifyCredentialResult
            entryPoint: $entryPoint
            """.trimIndent()
        )

        // The result string from credential verification is sent as "sessionKey".
        val sessionKey = verifyCredentialResult.result

        // Passkey logins always report the sso statistics reason, whatever the caller's context.
        val reasonForStatistics = LoginRequestReasonForStatistics.sso.value

        val params = mutableMapOf<String, String?>().apply {
            put("app_id", ApplicationUtil.getUniqueApplicationId(CONSUMER_KEY, NidAceClient.create()))
            put("device", getEncodedDeviceModel())
            // Unlike the other methods, the device ID is added with a plain put, so a null device
            // ID is stored as a null value rather than left out.
            put("device_id", NidAceClient.create())
            put("locale", Locale.getDefault().toString())
            put("mode", XAUTH_MODE.REQUEST_PASSKEY_AUTH_CHECK_XAUTH.value)
            put("network", NidNetworkUtil.state())
            put("nvlong", "on")
            put("oauth_consumer_key", CONSUMER_KEY)
            put("oauth_nonce", generateOauthNonce())
            put("oauth_signature_method", "HMAC_SHA1")
            put("oauth_timestamp", DeviceUtil.getCorrectedTimeStamp())
            put("oauth_version", "1.0")
            put("os", getEncodedOsVersion())
            put("sessionKey", sessionKey)
            put("smart_LEVEL", "-1")
            put("statistics", reasonForStatistics)
            put("svc", serviceCode)
            put("version", passkeyVersion)
        }

        // 서명을 위한 Signature Base(문자열)인 SBS(Signature Base String)를 OAuth API 명세에 맞게 생성한다.
        val sbs = params.toSignatureBase()

        // HMAC-SHA1 방식으로 서명을 생성한다
        val oauth_signature = NidHmac.loginHmacSignatureWithoutUrlEncoder(
            url = sbs,
            consumerSecret = CONSUMER_SECRET,
            tokenSecret = null,
        )

        // 만들어진 서명을 파라미터에 포함시킨다.
        params["oauth_signature"] = oauth_signature

        // The ID the user typed is passed as the user ID for the request.
        val loginResult = repository.requestLogin(
            userId = userInputId,
            loginEntryPoint = entryPoint.buildJson(),
            params = params,
        )

        NidNelo.debug(
            TAG,
            """
            byPasskey()
            loginResult: $loginResult
            """.trimIndent()
        )

        return loginResult
    }

    companion object {
        /**
         * Intent extra keys that loginByIdpAccessTokenFromIntent reads when saveToPreference is
         * true.
         */
        private const val KEY_SNS_ID = "SNS_ID"
        private const val KEY_SNS_NAME = "SNS_NAME"
        private const val KEY_SNS_TOKEN = "SNS_TOKEN"
        private const val KEY_SNS_ID_TOKEN = "SNS_ID_TOKEN"
        private const val KEY_SNS_APPLE_AUTH_URL = "SNS_APPLE_AUTH_URL"

        private const val TAG = "GetLoginResultAndToken"

        /**
         * Sent as oauth_consumer_key and used as input to the app_id derivation. The secret below
         * is used only as the HMAC signing key.
         */
        private const val CONSUMER_KEY = "YOUR_CONSUMER_KEY"
        private const val CONSUMER_SECRET = "YOUR_CONSUMER_SECRET"

        /**
         * Builds a 20-character nonce, drawing each character uniformly from upper-case letters,
         * lower-case letters and the digits 1 to 9. A new value is made for every request.
         */
        private fun generateOauthNonce(): String {
            val sb = StringBuffer()
            val c = "A,B,C,D,E,F,G,H,I,J,K,L,M,N,O,P,Q,R,S,T,U,V,W,X,Y,Z,a,b,c,d,e,f,g,h,i,j,k,l,m,n,o,p,q,r,s,t,u,v,w,x,y,z,1,2,3,4,5,6,7,8,9".split(",")
            val rand = Random()
            for (i in 0 until 20) {
                val ordinal = rand.nextInt(c.size)
                sb.append(c[ordinal])
            }
            return sb.toString()
        }

        /**
         * Removes all whitespace from Build.MODEL and URL-encodes the result, so "Pixel 7" becomes
         * "Pixel7". If encoding throws, the result is "noname". Any remaining spaces are removed
         * afterwards.
         */
        private fun getEncodedDeviceModel(): String {
            return runCatching {
                URLEncoder.encode(
                    String.format("%s", "${Build.MODEL}".replace("\\s".toRegex(), "")),
                    LoginDefine.ENCODE_MODE_URL
                )
            }.getOrDefault("noname").replace(" ", "")
        }

        /**
         * Prefixes the release with "Android" and removes whitespace, so release "14" becomes
         * "Android14". If encoding throws, the result is "noname".
         */
        private fun getEncodedOsVersion(): String {
            return runCatching {
                URLEncoder.encode(
                    String.format("Android%s", "${Build.VERSION.RELEASE}".replace("\\s".toRegex(), "")),
                    LoginDefine.ENCODE_MODE_URL
                )
            }.getOrDefault("noname")
        }
    }

}
