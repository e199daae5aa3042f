/*
 * Sends the account server's requests from one companion object: password, token, SNS-token and
 * follow-up cookie logins, token deletion, logout, cookie refresh, OTP registration,
 * one-time-number and confident-ID checks. Each public method gathers device, cookie and
 * user-agent values and builds a query map; the oauth-mode requests sign that map with an HMAC and
 * then append oauth_signature. Blocking calls run the request in runBlocking and return the filled
 * LoginResult or ResponseData. Non-blocking calls launch on Dispatchers.Default, return null at
 * once, and follow one order: onRequestStart on Main, the network call on IO, then parsing,
 * post-processing and onResult on Main. Failures become status codes, either through local catches
 * or through a CoroutineExceptionHandler that also forwards Exceptions to the callback. The shared
 * responseType decides whether a body is kept as raw XML text or parsed with Gson into a DTO.
 */
package com.navercorp.nid.login.network.repository

import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.gson.Gson
import com.navercorp.nid.account.NaverAccount
import com.navercorp.nid.crypto.Encrypt
import com.navercorp.nid.crypto.NidHmac
import com.navercorp.nid.crypto.RSAKeyManager
import com.navercorp.nid.idp.IDPType
import com.navercorp.nid.legacy.util.DeviceUtil
import com.navercorp.nid.legacy.util.OTPUtil
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.LoginDefine
import com.navercorp.nid.login.api.LoginRequestReasonForStatistics
import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.api.callback.CommonConnectionCallBack
import com.navercorp.nid.login.api.callback.NaverLoginConnectionCallBack
import com.navercorp.nid.login.api.model.LoginResult
import com.navercorp.nid.login.api.model.LoginResult.LoginResultType
import com.navercorp.nid.login.api.model.ResponseData
import com.navercorp.nid.login.cookie.NidCookieManager
import com.navercorp.nid.login.crypto.loginHmacSignature
import com.navercorp.nid.login.ext.sendLogoutFinishedBroadcast
import com.navercorp.nid.login.network.api.NidApi
import com.navercorp.nid.login.network.callback.NidCheckConfidentIdCallback
import com.navercorp.nid.login.network.model.CheckConfidentIdDto
import com.navercorp.nid.login.network.model.DeleteTokenDto
import com.navercorp.nid.login.network.model.GetTokenLoginDto
import com.navercorp.nid.login.network.model.LogoutDto
import com.navercorp.nid.login.network.model.RefreshCookieDto
import com.navercorp.nid.login.network.model.TokenLoginDto
import com.navercorp.nid.login.referrer.NidLoginEntryPoint
import com.navercorp.nid.preference.NidLoginPreferenceManager
import com.navercorp.nid.utils.ApplicationUtil
import com.navercorp.nid.utils.NetworkState
import java.io.FileNotFoundException
import java.io.UnsupportedEncodingException
import java.net.MalformedURLException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.URLEncoder
import java.net.UnknownHostException
import javax.net.ssl.SSLException
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLKeyException
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLProtocolException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.Response


/**
 * API 호출을 위한 repository
 */
class NidRepository {
    companion object {
        /**
         * Every parser here reads this format. Under Type.XML the body is stored as text in a
         * ResponseData; under any other value it is parsed with Gson into the matching DTO. Its
         * version is also sent as the version parameter, so the request and the parser agree. Only
         * this companion can change it.
         */
        var responseType = Type.XML
            private set

        /**
         * Computed once, when the companion is initialised. Whitespace is removed from Build.MODEL
         * and the rest is URL-encoded, so a model "Pixel 7" becomes "Pixel7". If the encoding
         * named by LoginDefine.ENCODE_MODE_URL is unsupported, the value becomes "noname".
         */
        private val deviceName: String = try {
            URLEncoder.encode(
                String.format("%s", Build.MODEL).replace("\\s".toRegex(), ""),
                LoginDefine.ENCODE_MODE_URL
            )
        } catch (ex: UnsupportedEncodingException) {
            "noname"
        }

        /**
         * Built the same way as deviceName and sent as the os parameter. Release "13" gives
         * "Android13", and "4.4.2" stays "Android4.4.2" because URLEncoder leaves dots unchanged.
         * It falls back to "noname" on an unsupported encoding.
         */
        private val osVersion: String = try {
            URLEncoder.encode(
                String.format(
                    "Android%s",
                    Build.VERSION.RELEASE
                ).replace("\\s".toRegex(), ""),
                LoginDefine.ENCODE_MODE_URL
            )
        } catch (ex: UnsupportedEncodingException) {
            "noname"
        }

        /**
         * Precheck 여부. 항상 false
         */
        val isTestMode: Boolean
            get() = false

        /**
         * ConfidentId 정보 가져오기
         *
         * 최소 호출 간격: 10분
         *
         * @param context 어플리케이션 context
         * @param idList 대상 ID의 목록
         * @param isBlockingMethod 블로킹 API 여부
         * @param callback 네트워크 콜백
         * @return 응답 결과의 DTO
         */
        @JvmStatic
        fun checkConfidentId(
            context: Context,
            idList: List<String>?,
            isBlockingMethod: Boolean,
            callback: NidCheckConfidentIdCallback?
        ): CheckConfidentIdDto? {
            // Delegates with isCallAlways = false, so this overload is always subject to the
            // ten-minute gate.
            return checkConfidentId(context, false, idList, isBlockingMethod, callback)
        }

        /**
         * ConfidentId 정보 가져오기
         *
         * 최소 호출 간격: 10분
         *
         * @param context 어플리케이션 context
         * @param isCallAlways 항상 호출 여부
         * @param idList 대상 ID의 목록
         * @param isBlockingMethod 블로킹 API 여부
         * @param callback 네트워크 콜백
         * @return 응답 결과의 DTO
         */
        @JvmStatic
        fun checkConfidentId(
            context: Context,
            isCallAlways: Boolean,
            idList: List<String>?,
            isBlockingMethod: Boolean,
            callback: NidCheckConfidentIdCallback?
        ): CheckConfidentIdDto? {
            // A null list returns null before the stored time is read, the callback is touched or
            // any request is made, in both modes.
            if (idList == null) {
                return null
            }

            // Both times are whole seconds. lastReqCheckConfidentId is only read in this method,
            // never written.
            val currentTime = System.currentTimeMillis() / 1000
            val lastTime = NidLoginPreferenceManager.lastReqCheckConfidentId

            // 적어도 10분후에만 호출
            if (!isCallAlways && lastTime + 600 > currentTime) {
                // Gate trace: with lastTime 1000 and currentTime 1500, the test 1600 > 1500 is
                // true, so the call is skipped with null. At currentTime 1600 the test is false
                // and the request proceeds. isCallAlways = true bypasses the gate completely.
                return null
            }

            // The callback marks every requested ID before the request is sent, in both modes.
            // Results only come back through onResult2 on the non-blocking path.
            callback?.markNonConfidentIds(idList)

            /* 필요한 변수 생성 */
            val nidCookie = NidCookieManager.getInstance().allNidCookie
            // User agent and cookies are read here on the calling thread, so the request uses the
            // values current at call time.
            val userAgent = ApplicationUtil.getUserAgent(context)
            // The IDs go out as one comma-separated string: ["a", "b"] becomes "a,b", and an empty
            // list becomes an empty string.
            val idInfo = idList.joinToString(",")

            // Every call gets its own NidApi from the factory; nothing is cached between requests.
            val nidApi = NidApi.Factory.create()

            if (isBlockingMethod) {
                // runBlocking holds the calling thread until the IO fetch ends. A failed fetch is
                // logged and yields null, so the caller gets null both for an error and for a
                // response without a body.
                var response: Response<CheckConfidentIdDto>? = null
                runBlocking { response = checkConfidentIdBlocking(nidApi, userAgent, nidCookie, idInfo) }
                // Retrofit's body() is null for a non-2xx response, so an HTTP error also returns
                // null here.
                return response?.body()
            } else {
                // This handler receives anything thrown by the launched coroutine and forwards it
                // to onExceptionOccurred2 on Main. No status code is stored for this request.
                val exceptionHandler = checkConfidentIdExceptionHandler(callback)

                // The scope is not kept, so the request cannot be cancelled from here, and the
                // method moves straight on to return null.
                CoroutineScope(Dispatchers.Default + exceptionHandler).launch {
                    checkConfidentIdAsync(callback, nidApi, userAgent, nidCookie, idInfo)
                }
            }

            // Reached only on the non-blocking path, whose outcome arrives through the callback.
            return null
        }

        /**
         * Handler for non-blocking login coroutines. It records the failure category in
         * loginResult first. Then, only for an Exception, it posts onExceptionOccured to the main
         * thread. An Error still sets the code but reaches no callback. onResult never fires for a
         * request that ends here.
         */
        private inline fun getCoroutineExceptionHandler(
            loginResult: LoginResult,
            callback: NaverLoginConnectionCallBack?
        ): CoroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
            applyExceptionToLoginResult(loginResult, throwable)
            if (throwable is Exception) {
                CoroutineScope(Dispatchers.Main).launch {
                    callback?.onExceptionOccured(throwable)
                }
            }
        }

        /**
         * ResponseData counterpart of the handler above, used by otnNumber, refreshCookie and
         * registerOTP. It sets mStat from the throwable, then reports Exceptions to the callback
         * on Main.
         */
        private inline fun getCoroutineExceptionHandler(
            responseData: ResponseData,
            callback: CommonConnectionCallBack?
        ): CoroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
            applyExceptionToResponseData(responseData, throwable)
            if (throwable is Exception) {
                CoroutineScope(Dispatchers.Main).launch {
                    callback?.onExceptionOccured(throwable)
                }
            }
        }

        /**
         * Maps a failure to a LoginResultType, and the branch order matters. The listed SSL types
         * share one branch, and the plain SSLException entry also catches any other SSL subclass.
         * SocketTimeoutException gets its own branch and gives CONNECTION_TIMEOUT. Other socket
         * errors, missing files, unknown hosts and malformed URLs give CONNECTION_FAIL. Anything
         * unlisted, such as a Gson parse error, gives UNKNOWN_FAIL.
         */
        private fun applyExceptionToLoginResult(result: LoginResult, throwable: Throwable) {
            val loginResultType: LoginResult.LoginResultType = when (throwable) {
                is MalformedURLException -> LoginResult.LoginResultType.CONNECTION_FAIL
                is SSLPeerUnverifiedException,
                is SSLProtocolException,
                is SSLKeyException,
                is SSLHandshakeException,
                is SSLException -> LoginResult.LoginResultType.NO_PEER_CERTIFICATE
                is SocketTimeoutException -> LoginResult.LoginResultType.CONNECTION_TIMEOUT
                is SocketException,
                is FileNotFoundException,
                is UnknownHostException -> LoginResult.LoginResultType.CONNECTION_FAIL
                else -> LoginResult.LoginResultType.UNKNOWN_FAIL
            }
            result.loginResultCode = loginResultType
        }

        /**
         * Same classification for ResponseData, with two differences: a malformed URL becomes
         * URL_ERROR instead of a connection failure, and unlisted throwables become
         * EXCEPTION_FAIL.
         */
        private fun applyExceptionToResponseData(data: ResponseData, throwable: Throwable) {
            data.mStat =
                when (throwable) {
                    is MalformedURLException -> ResponseData.ResponseDataStat.URL_ERROR
                    is SSLPeerUnverifiedException,
                    is SSLProtocolException,
                    is SSLKeyException,
                    is SSLHandshakeException,
                    is SSLException -> ResponseData.ResponseDataStat.NO_PEER_CERTIFICATE
                    is SocketTimeoutException -> ResponseData.ResponseDataStat.CONNECTION_TIMEOUT
                    is SocketException,
                    is FileNotFoundException,
                    is UnknownHostException -> ResponseData.ResponseDataStat.CONNECTION_FAIL
                    else -> ResponseData.ResponseDataStat.EXCEPTION_FAIL
                }
        }

        /**
         * 자동 로그인을 위한 쿠키 통신
         *
         * @param context 어플리케이션 context
         * @param url 요청 URL
         * @param naverFullId 도메인(@)이 포함된 형식의 ID
         * @param loginType 로그인 타입
         * @param isBlockingMethod 블로킹 API 여부
         * @param entryPoint 통계용 리퍼러
         * @param callback 네트워크 콜백
         */
        @JvmStatic
        fun auth2nd(
            context: Context,
            url: String?,
            naverFullId: String?,
            loginType: LoginType,
            isBlockingMethod: Boolean,
            entryPoint: NidLoginEntryPoint,
            callback: NaverLoginConnectionCallBack?
        ): LoginResult? {
            // Returned unchanged, with no request made, when url is null. On a non-blocking call
            // it is filled later by the coroutine, while the caller gets null.
            val loginResultData = LoginResult()

            // Double negation. isSafeSession = !isSaveResult is passed on as isNewApp, and the
            // helpers hand !isNewApp to processAfterLogin. So that argument ends up equal to
            // loginType.isSaveResult: true for a type whose isSaveResult is true.
            val isSafeSession = !loginType.isSaveResult

            // This value, not the full ID, is the key passed to onRequestStart, onResult and
            // processAfterLogin.
            val id = NaverAccount.getRidOfNaverEmail(naverFullId)
            val userAgent = ApplicationUtil.getUserAgent(context)
            val nidCookie = NidCookieManager.getInstance().allNidCookie

            // Without a URL, no NidApi is built and no callback fires, even in non-blocking mode.
            // The caller gets an empty LoginResult instead of null.
            if (url == null) {
                return loginResultData
            }

            val nidApi = NidApi.Factory.create()
            // The blocking helper uses fetchUrlWithCookieOnly. The non-blocking helper uses
            // fetchUrlWithEntryPoint and sends entryPoint as JSON. So entryPoint only affects the
            // non-blocking request.
            if (isBlockingMethod) {
                runBlocking {
                    auth2ndBlocking(
                        loginResultData,
                        context,
                        isSafeSession,
                        id,
                        loginType,
                        nidApi,
                        url,
                        userAgent,
                        nidCookie
                    )
                }
            } else {
                // If the coroutine throws, this handler sets loginResultData's code and calls
                // onExceptionOccured; onResult is then skipped.
                val exceptionHandler = getCoroutineExceptionHandler(loginResultData, callback)

                CoroutineScope(Dispatchers.Default + exceptionHandler).launch {
                    auth2ndAsync(
                        callback,
                        loginType,
                        id,
                        nidApi,
                        url,
                        userAgent,
                        nidCookie,
                        entryPoint,
                        loginResultData,
                        context,
                        isSafeSession
                    )
                }

                // The caller gets null; the filled result is delivered through onResult.
                return null
            }

            return loginResultData
        }

        /**
         * 토큰 삭제
         *
         * mode=del_xauth 로 oauth_token 값을 전송한다.
         *
         * @param context 어플리케이션 context
         * @param naverFullId 도메인(@)이 포함된 형식의 ID
         * @param token 토큰
         * @param tokenSecret 토큰 시크릿
         * @param isBlockingMethod 블로킹 API 여부
         * @param callback 네트워크 콜백
         */
        @JvmStatic
        fun deleteToken(
            context: Context,
            naverFullId: String?,
            token: String?,
            tokenSecret: String?,
            isBlockingMethod: Boolean,
            callback: NaverLoginConnectionCallBack?
        ): LoginResult? {
            // Returned filled on the blocking path, or when building the request throws. Otherwise
            // it reaches only the callback.
            val loginResultData = LoginResult()

            val id = NaverAccount.getRidOfNaverEmail(naverFullId)

            // The try block evaluates to null on success and to the caught throwable on failure,
            // and the ?.also step below runs only for a failure. The non-blocking branch returns
            // from inside the block before reaching that step.
            try {
                // The application ID comes from the consumer key plus the unique device ID. The
                // device_id parameter below uses the separate ACE-client device ID.
                val appId =
                    ApplicationUtil.getUniqueApplicationId("YOUR_CONSUMER_KEY", DeviceUtil.getUniqueDeviceId(context))
                val deviceId = DeviceUtil.getUniqueDeviceIdAceClient(context)
                // The timestamp comes from DeviceUtil's corrected clock and is signed as
                // oauth_timestamp.
                val timestamp = DeviceUtil.getCorrectedTimeStamp(context)

                /* 필요한 파라미터 수집 */
                val params = mutableMapOf<String, String?>()
                // Keys are inserted in ascending name order, and mutableMapOf keeps insertion
                // order, so the string signed below lists them sorted. A new key has to go at its
                // sorted place to keep that. oauth_signature is appended last, after signing.
                params["app_id"] = appId
                params["device"] = deviceName.replace(" ", "")
                params.putIfNotNull("device_id", deviceId)
                params["mode"] = "del_xauth"
                params["network"] = NetworkState.getNetworkState(context)
                params["nvlong"] = "on"
                params["oauth_consumer_key"] = "YOUR_CONSUMER_KEY"
                // A new nonce is generated on every call, before the signature is computed over
                // it.
                params["oauth_nonce"] = generateNonce(20)
                params["oauth_signature_method"] = "HMAC_SHA1"
                params["oauth_timestamp"] = timestamp
                // A null token is stored as a null value under oauth_token; the key is not
                // skipped.
                params["oauth_token"] = token?.encodeToken()
                params["oauth_version"] = "1.0"
                params["smart_LEVEL"] = "-1"
                params["svc"] = LoginDefine.SVC
                params["version"] = responseType.version

                // Signs the query built so far, which has no oauth_signature yet, using the
                // consumer secret and tokenSecret. The final query built below then ends with the
                // signature.
                params["oauth_signature"] =
                    NidHmac.loginHmacSignature(params.buildQueryString(), "YOUR_CONSUMER_SECRET", tokenSecret)

                val userAgent = ApplicationUtil.getUserAgent(context)
                val nidCookie = NidCookieManager.getInstance().allNidCookie
                val nidApi = NidApi.Factory.create()
                // Built a second time, so this copy now includes oauth_signature.
                val query = params.buildQueryString()
                val url = "https://nid.naver.com/naver.oauth?$query"

                if (isBlockingMethod) {
                    runBlocking {
                        // deleteTokenBlocking records network failures itself. Only exceptions
                        // from parsing or post-processing escape runBlocking into the catch below.
                        deleteTokenBlocking(nidApi, url, userAgent, nidCookie, loginResultData, context, id)
                    }
                } else {
                    val exceptionHandler = getCoroutineExceptionHandler(loginResultData, callback)

                    CoroutineScope(Dispatchers.Default + exceptionHandler).launch {
                        deleteTokenAsync(
                            callback,
                            id,
                            nidApi,
                            url,
                            userAgent,
                            nidCookie,
                            loginResultData,
                            context
                        )
                    }

                    return null
                }

                // Success of the blocking branch: null skips the ?.also step, and the result
                // filled by deleteTokenBlocking is returned.
                null
            } catch (ex: Throwable) {
                // Any Throwable, Error included, becomes the value of the expression.
                ex
            }?.also { throwable ->
                if (!isBlockingMethod && throwable is Exception && callback != null) {
                    // Only for non-blocking calls and only for Exceptions. It runs on the calling
                    // thread, because the failure happened before any coroutine was launched.
                    callback.onExceptionOccured(throwable)
                }
                // Example: if getCorrectedTimeStamp throws with message "x", the result carries
                // EXCEPTION_FAIL and "exception occurs : x". It is returned even in non-blocking
                // mode, where the caller would otherwise get null.
                loginResultData.setResultCode(
                    ResponseData.ResponseDataStat.EXCEPTION_FAIL,
                    "exception occurs : ${throwable.message}"
                )
            }

            return loginResultData
        }

        /**
         * getTokenLogin
         *
         * 간편로그인에서 필요한 토큰들과 사용자 정보들을 확인하기 위한 통신
         * ID, PW가 포함된 암호화 데이터(encnm, encpw)를 전송한다.
         *
         * - LoginType.GET_TOKEN, LoginType.GET_TOKEN_NOCOOKIE 사용
         * - oauth_signature는 HMAC_SHA1 방식으로 생성
         *
         * @param context 어플리케이션 context
         * @param naverFullId 도메인(@)이 포함된 형식의 ID
         * @param pw 비밀번호
         * @param ca CA값
         * @param cs CS값
         * @param isOnlyAuthCheck 인증만 체크할 것인지(true:인증만 체크, false:쿠키 발급)
         * @param isStayedSigningIn 유지 로그인 사용 여부
         * @param isBlockingMethod 블로킹 API 여부
         * @param reasonForStatistics  통계용 사유
         * @param entryPoint 통계용 리퍼러
         * @param callback 네트워크 콜백
         */
        @JvmStatic
        fun getTokenLogin(
            context: Context,
            naverFullId: String?,
            pw: String,
            ca: String?,
            cs: String?,
            isOnlyAuthCheck: Boolean,
            isStayedSigningIn: Boolean,
            isBlockingMethod: Boolean,
            reasonForStatistics: LoginRequestReasonForStatistics?,
            entryPoint: NidLoginEntryPoint,
            callback: NaverLoginConnectionCallBack?
        ): LoginResult? {
            val loginResultData = LoginResult()

            // Both won-sign forms, full-width and regular, become a backslash before encryption,
            // so "ab₩c" is encrypted as "ab\c". login applies the same rewrite.
            val correctedPw = pw.replace('￦', '\\').replace('₩', '\\')
            val id = NaverAccount.getRidOfNaverEmail(naverFullId)

            try {
                // The stored RSA key supplies the session key, public key, exponent and key name.
                // The public key is lower-cased before encrypting.
                val rsaKeyV2 = RSAKeyManager(context).getRSAKey()
                val locale = DeviceUtil.getLocale(context)
                val appId =
                    ApplicationUtil.getUniqueApplicationId("YOUR_CONSUMER_KEY", DeviceUtil.getUniqueDeviceId(context))
                val deviceId = DeviceUtil.getUniqueDeviceIdAceClient(context)
                val timestamp = DeviceUtil.getCorrectedTimeStamp(context)

                val eccls = Encrypt()
                // Encrypts the ID and the corrected password with the key's session key, public
                // key and exponent. The result carries a status code and encryptedValue, which is
                // sent as encpw.
                val enr = eccls.encrypt(
                    rsaKeyV2.getSessionKey(), id, correctedPw, rsaKeyV2.getPublicKey()
                        .lowercase(), rsaKeyV2.getExponent()
                )

                // One flag chooses both this mode and the LoginType below: true gives
                // check_ac_xauth with GET_TOKEN_NOCOOKIE, false gives req_ac_xauth with GET_TOKEN.
                val mode = if (isOnlyAuthCheck) "check_ac_xauth" else "req_ac_xauth"

                // A failed encryption deletes the stored key. This request still continues with
                // this key's name and whatever encryptedValue holds.
                if (enr.resultCode !== Encrypt.ENCRYPT_ERROR_TABLE.ENCRYPT_SUCCESS) {
                    /* 암호화 실패 시 RSA 키를 갱신한다 */
                    RSAKeyManager(context).deleteRSAKey()
                }

                /* 필요한 파라미터 수집 */
                val params = mutableMapOf<String, String?>()
                // Keys again go in ascending name order for signing. locale and nvlong are added
                // only when their conditions hold, so they may be missing from the signed string,
                // but the order stays sorted.
                params["app_id"] = appId
                params.putIfNotNull("ca", ca)
                params.putIfNotNull("cs", cs)
                params["device"] = deviceName.replace(" ", "")
                params.putIfNotNull("device_id", deviceId)
                params["encnm"] = rsaKeyV2.getPublicKeyName()
                params["encpw"] = enr.encryptedValue
                // The locale is sent only when it does not start with "ko": "ko_KR" is left out,
                // "en_US" is sent.
                if (!locale.startsWith("ko")) {
                    params["locale"] = locale
                }
                params["mode"] = mode
                params["network"] = NetworkState.getNetworkState(context)
                // nvlong=on is added only for stay-signed-in requests. deleteToken,
                // loginBySnsToken and loginByToken always send it.
                if (isStayedSigningIn) {
                    params["nvlong"] = "on"
                }
                params["oauth_consumer_key"] = "YOUR_CONSUMER_KEY"
                params["oauth_nonce"] = generateNonce(20)
                params["oauth_signature_method"] = "HMAC_SHA1"
                params["oauth_timestamp"] = timestamp
                params["oauth_version"] = "1.0"
                params["os"] = osVersion
                // The OTP value from OTPUtil goes in through putIfNotNull.
                params.putIfNotNull("otp", OTPUtil.getOTP(context))
                params["smart_LEVEL"] = "-1"
                params.putIfNotNull("statistics", reasonForStatistics?.value)
                params["svc"] = LoginDefine.SVC
                params["version"] = responseType.version

                // Signed with a null token secret. deleteToken, loginByToken and registerOTP pass
                // the caller's secret instead.
                params["oauth_signature"] =
                    NidHmac.loginHmacSignature(params.buildQueryString(), "YOUR_CONSUMER_SECRET", null)

                val userAgent = ApplicationUtil.getUserAgent(context)
                val nidCookie = NidCookieManager.getInstance().allNidCookie
                val loginType = if (isOnlyAuthCheck) LoginType.GET_TOKEN_NOCOOKIE else LoginType.GET_TOKEN
                val nidApi = NidApi.Factory.create()
                val query = params.buildQueryString()
                val url = "https://nid.naver.com/naver.oauth?$query"

                if (isBlockingMethod) {
                    runBlocking {
                        // getTokenLoginBlocking receives isOnlyAuthCheck as its isAppLogin
                        // argument and maps every failure into loginResultData.
                        getTokenLoginBlocking(
                            loginResultData,
                            isOnlyAuthCheck,
                            context,
                            id,
                            loginType,
                            nidApi,
                            url,
                            userAgent,
                            nidCookie,
                            entryPoint
                        )
                    }
                } else {
                    val exceptionHandler = getCoroutineExceptionHandler(loginResultData, callback)

                    CoroutineScope(Dispatchers.Default + exceptionHandler).launch {
                        getTokenLoginAsync(
                            callback,
                            loginType,
                            id,
                            nidApi,
                            url,
                            userAgent,
                            nidCookie,
                            entryPoint,
                            loginResultData,
                            isOnlyAuthCheck,
                            context
                        )
                    }

                    return null
                }

                null
            } catch (ex: Throwable) {
                ex
            }?.also { throwable ->
                if (!isBlockingMethod && throwable is Exception && callback != null) {
                    callback.onExceptionOccured(throwable)
                }
                // Same failure handling as deleteToken: EXCEPTION_FAIL plus the throwable's
                // message, returned even in non-blocking mode.
                loginResultData.setResultCode(
                    ResponseData.ResponseDataStat.EXCEPTION_FAIL,
                    "exception occurs : ${throwable.message}"
                )
            }

            return loginResultData
        }

        /**
         * login
         *
         * 아이디/비밀번호를 이용한 로그인을 수행한다.
         *
         * - LoginType.NORMAL, LoginType.AUTO 사용
         *
         * @param context 어플리케이션 context
         * @param naverFullId 도메인(@)이 포함된 형식의 ID
         * @param pw 비밀번호
         * @param ca CA값
         * @param cs CS값
         * @param isAutoLogin LoginType.AUTO 여부
         * @param isBlockingMethod 블로킹 API 여부
         * @param entryPoint 통계용 리퍼러
         * @param callback 네트워크 콜백
         */
        @JvmStatic
        fun login(
            context: Context,
            naverFullId: String?,
            pw: String,
            ca: String?,
            cs: String?,
            isAutoLogin: Boolean,
            isBlockingMethod: Boolean,
            entryPoint: NidLoginEntryPoint,
            callback: NaverLoginConnectionCallBack?
        ): LoginResult? {
            val loginResultData = LoginResult()

            // Same won-sign rewrite as getTokenLogin.
            val correctedPw = pw.replace('￦', '\\').replace('₩', '\\')
            val id = NaverAccount.getRidOfNaverEmail(naverFullId)
            // Declared outside the try, so the request built after the try can read it.
            val params = mutableMapOf<String, String?>()

            try {
                val rsaKeyV2 = RSAKeyManager(context).getRSAKey()
                val locale = DeviceUtil.getLocale(context)
                // Unlike the oauth-mode calls, device_id here is the plain unique device ID, and
                // the application ID is derived from that same value.
                val deviceId = DeviceUtil.getUniqueDeviceId(context)
                val appId = ApplicationUtil.getUniqueApplicationId("YOUR_CONSUMER_KEY", deviceId)

                val eccls = Encrypt()
                val enr = eccls.encrypt(
                    rsaKeyV2.getSessionKey(), id, correctedPw, rsaKeyV2.getPublicKey()
                        .lowercase(), rsaKeyV2.getExponent()
                )

                // Same recovery as getTokenLogin: a failed encryption deletes the stored RSA key,
                // and the request still goes out with this key's name and encryptedValue.
                if (enr.resultCode !== Encrypt.ENCRYPT_ERROR_TABLE.ENCRYPT_SUCCESS) {
                    /* 암호화 실패 시 RSA 키를 갱신한다 */
                    RSAKeyManager(context).deleteRSAKey()
                }

                /* 필요한 파라미터 수집 */
                params["encpw"] = enr.encryptedValue
                params["encnm"] = rsaKeyV2.getPublicKeyName()

                // No HMAC signature is computed for this request, so the parameters need no
                // particular order for signing. enctp, svctype and smart_LEVEL are fixed literals.
                params["enctp"] = "2"
                params["svctype"] = "131072"
                params["smart_LEVEL"] = "-1"
                params["requireinfo"] = "url"
                params.putIfNotNull("ca", ca)
                params.putIfNotNull("cs", cs)
                params.putIfNotNull("device_id", deviceId)
                params.putIfNotNull("svc", LoginDefine.SVC)
                params.putIfNotNull("otp", OTPUtil.getOTP(context))
                params["version"] = responseType.version
                // isAutoLogin adds nvlong=on and also selects LoginType.AUTO below; otherwise the
                // type is NORMAL.
                if (isAutoLogin) {
                    params["nvlong"] = "on"
                }
                // Same locale rule as getTokenLogin: values starting with "ko" are not sent.
                if (!locale.startsWith("ko")) {
                    params["locale"] = locale
                }
                params.putIfNotNull("app_id", appId)
                params["network"] = NetworkState.getNetworkState(context)
                // Null marks success. On failure the caught throwable flows into ?.also, which
                // returns the error result at once, so no request is made.
                null
            } catch (ex: Throwable) {
                ex
            }?.also { throwable ->
                if (!isBlockingMethod && throwable is Exception && callback != null) {
                    // Runs on the calling thread for non-blocking calls only, because the
                    // coroutine has not been launched yet.
                    callback.onExceptionOccured(throwable)
                }
                loginResultData.setResultCode(
                    ResponseData.ResponseDataStat.EXCEPTION_FAIL,
                    "exception occurs : ${throwable.message}"
                )
                // Returns from inside also, because the request steps that follow sit outside the
                // try.
                return loginResultData
            }

            // From here on the steps run outside the try, so a throw reaches the caller instead of
            // being stored in the result.
            val userAgent = ApplicationUtil.getUserAgent(context)
            val nidCookie = NidCookieManager.getInstance().allNidCookie
            val loginType = if (isAutoLogin) LoginType.AUTO else LoginType.NORMAL
            val nidApi = NidApi.Factory.create()
            val query = params.buildQueryString()
            // Targets the login endpoint rather than the oauth endpoint used by the signed
            // requests.
            val url = "https://nid.naver.com/nidlogin.login?$query"

            if (isBlockingMethod) {
                runBlocking {
                    // loginBlocking catches every throwable, parse errors included, and stores it
                    // in loginResultData.
                    loginBlocking(loginResultData, context, id, loginType, nidApi, url, userAgent, nidCookie, entryPoint)
                }
            } else {
                val exceptionHandler = getCoroutineExceptionHandler(loginResultData, callback)

                CoroutineScope(Dispatchers.Default + exceptionHandler).launch {
                    loginAsync(
                        callback,
                        loginType,
                        id,
                        nidApi,
                        url,
                        userAgent,
                        nidCookie,
                        entryPoint,
                        loginResultData,
                        context
                    )
                }

                return null
            }

            // Blocking result, filled by loginBlocking.
            return loginResultData
        }

        /**
         * SNS 토큰으로 로그인
         *
         * @param context 어플리케이션 context
         * @param idpType IDPType
         * @param snsId SNS ID
         * @param snsToken SNS 토큰
         * @param snsIdToken SNS ID token
         * @param isRequestingUpdateUserInfo 프로필 정보 변경 여부
         * @param isBlockingMethod 블로킹 API 여부
         * @param entryPoint 통계용 리퍼러
         * @param callback 네트워크 콜백
         */
        @JvmStatic
        fun loginBySnsToken(
            context: Context,
            idpType: IDPType,
            snsId: String?,
            snsToken: String,
            snsIdToken: String?,
            isRequestingUpdateUserInfo: Boolean,
            isBlockingMethod: Boolean,
            entryPoint: NidLoginEntryPoint,
            callback: NaverLoginConnectionCallBack?
        ): LoginResult? {
            val loginResultData = LoginResult()

            try {
                // SNS login always sends the locale; it skips the "ko" exception the other calls
                // use.
                val locale = DeviceUtil.getLocale(context)
                val appId =
                    ApplicationUtil.getUniqueApplicationId("YOUR_CONSUMER_KEY", DeviceUtil.getUniqueDeviceId(context))
                val deviceId = DeviceUtil.getUniqueDeviceIdAceClient(context)
                val timestamp = DeviceUtil.getCorrectedTimeStamp(context)

                /* 필요한 파라미터 수집 */
                val params = mutableMapOf<String, String?>()
                // Keys are in ascending name order for signing; id_token comes before idp_cd
                // because '_' sorts before 'p'.
                params["access_token"] = snsToken
                params["app_id"] = appId
                if (isRequestingUpdateUserInfo) {
                    // 프로필정보 변경을 요청할 때
                    params["change_status"] = "need_update"
                }
                params["device"] = deviceName.replace(" ", "")
                params.putIfNotNull("device_id", deviceId)
                params.putIfNotNull("id_token", snsIdToken)
                params["idp_cd"] = idpType.toString() // IDPType
                params.putIfNotNull("idp_id", snsId)
                params["locale"] = locale
                params["mode"] = "req_sns_xauth"
                params["network"] = NetworkState.getNetworkState(context)
                // Always nvlong=on here, whatever the caller's flags.
                params["nvlong"] = "on"
                params["oauth_consumer_key"] = "YOUR_CONSUMER_KEY"
                params["oauth_nonce"] = generateNonce(20)
                params["oauth_signature_method"] = "HMAC_SHA1"
                params["oauth_timestamp"] = timestamp
                params["oauth_version"] = "1.0"
                params["os"] = osVersion
                params.putIfNotNull("otp", OTPUtil.getOTP(context))
                params["smart_LEVEL"] = "-1"
                params["svc"] = LoginDefine.SVC
                params["version"] = responseType.version
                // Signed with no token secret, like getTokenLogin.
                params["oauth_signature"] =
                    NidHmac.loginHmacSignature(params.buildQueryString(), "YOUR_CONSUMER_SECRET", null)

                val userAgent = ApplicationUtil.getUserAgent(context)
                val nidCookie = NidCookieManager.getInstance().allNidCookie
                val loginType = LoginType.SNS_LOGIN
                val nidApi = NidApi.Factory.create()
                val query = params.buildQueryString()

                val url = "https://nid.naver.com/naver.oauth?$query"
                if (isBlockingMethod) {
                    runBlocking {
                        try {
                            // The blocking path is written inline here rather than in a helper. It
                            // fetches on IO through fetchUrlWithSession and parses on the blocked
                            // thread.
                            val result: Response<ResponseBody> = withContext(Dispatchers.IO) {
                                loginBySnsTokenResponse(
                                    nidApi,
                                    url,
                                    userAgent,
                                    nidCookie,
                                    entryPoint
                                )
                            }
                            // Under XML, the text of the body or error body goes into a new
                            // ResponseData together with the response headers.
                            if (responseType === Type.XML) {
                                val s = when {
                                    // string() consumes the body, so each branch reads it exactly
                                    // once. Retrofit leaves body() null for non-2xx responses,
                                    // which then fall through to errorBody().
                                    result.body() != null -> result.body()?.string()
                                    else -> result.errorBody()?.string()
                                }
                                val responseData = ResponseData().apply {
                                    setContent(s, result.headers().toMultimap())
                                }
                                loginResultData.responseData = responseData
                            } else {
                                // Any other format parses the same text as GetTokenLoginDto.
                                // loginInfo and additionalUserInfo are always passed on; oauth and
                                // rsaKey only when present.
                                val dto = when {
                                    result.body() != null -> {
                                        Gson().fromJson(
                                            result.body()?.string(),
                                            GetTokenLoginDto::class.java
                                        )
                                    }
                                    else -> {
                                        Gson().fromJson(
                                            result.errorBody()?.string(),
                                            GetTokenLoginDto::class.java
                                        )
                                    }
                                }
                                loginResultData.setLoginResultData(dto.loginInfo)
                                loginResultData.setLoginResultData(dto.additionalUserInfo)
                                dto.oauth?.let {
                                    loginResultData.setLoginResultData(it)
                                }
                                dto.rsaKey?.let {
                                    loginResultData.setLoginResultData(it)
                                }
                            }
                            // Post-processing uses an empty string as the login key. The
                            // non-blocking path also passes "" to onRequestStart and onResult.
                            loginResultData.processAfterLogin(
                                context,
                                true,
                                isTestMode,
                                "",
                                loginType
                            )
                        } catch (ex: Throwable) {
                            // This catch sits inside runBlocking and only maps failures to a
                            // result code. The outer catch therefore sees only errors from
                            // building the request.
                            applyExceptionToLoginResult(loginResultData, ex)
                        }
                    }
                } else {
                    val exceptionHandler = getCoroutineExceptionHandler(loginResultData, callback)

                    CoroutineScope(Dispatchers.Default + exceptionHandler).launch {
                        loginBySnsTokenAsync(
                            callback,
                            loginType,
                            nidApi,
                            url,
                            userAgent,
                            nidCookie,
                            entryPoint,
                            loginResultData,
                            context
                        )
                    }

                    return null
                }

                null
            } catch (ex: Throwable) {
                ex
            }?.also { throwable ->
                if (!isBlockingMethod && throwable is Exception && callback != null) {
                    callback.onExceptionOccured(throwable)
                }
                // A failure while building the request gives EXCEPTION_FAIL with the message, as
                // in the other methods.
                loginResultData.setResultCode(
                    ResponseData.ResponseDataStat.EXCEPTION_FAIL,
                    "exception occurs : ${throwable.message}"
                )
            }

            return loginResultData
        }

        /**
         * 토큰 로그인
         *
         * oauth 스킴으로 호출한다.
         *
         * - LoginType.TOKEN 사용
         *
         * @param context 어플리케이션 context
         * @param naverFullId 도메인(@)이 포함된 형식의 ID
         * @param token 토큰
         * @param tokenSecret 토큰 시크릿
         * @param isBlockingMethod 블로킹 API 여부
         * @param entryPoint 통계용 리퍼러
         * @param reasonForStatistics 통계용 사유
         * @param callback 네트워크 콜백
         */
        @JvmStatic
        fun loginByToken(
            context: Context,
            naverFullId: String?,
            token: String?,
            tokenSecret: String?,
            isBlockingMethod: Boolean,
            entryPoint: NidLoginEntryPoint,
            reasonForStatistics: LoginRequestReasonForStatistics?,
            callback: NaverLoginConnectionCallBack?
        ): LoginResult? {
            val loginResultData = LoginResult()
            // This value is the key for onRequestStart, processAfterLogin and onResult on both
            // paths.
            val id = NaverAccount.getRidOfNaverEmail(naverFullId)

            try {
                val locale = DeviceUtil.getLocale(context)
                val appId =
                    ApplicationUtil.getUniqueApplicationId("YOUR_CONSUMER_KEY",
                        DeviceUtil.getUniqueDeviceId(context)
                    )
                val deviceId = DeviceUtil.getUniqueDeviceIdAceClient(context)
                val timestamp = DeviceUtil.getCorrectedTimeStamp(context)

                /* 필요한 파라미터 수집 */
                val params = mutableMapOf<String, String?>()
                // Keys in ascending name order for signing. No encnm or encpw is sent; the token
                // and its secret stand in for credentials.
                params["app_id"] = appId
                params["device"] = deviceName.replace(" ", "")
                params.putIfNotNull("device_id", deviceId)
                // Same "ko" locale rule as getTokenLogin.
                if (!locale.startsWith("ko")) {
                    params["locale"] = locale
                }
                params["mode"] = "req_xauth"
                params["network"] = NetworkState.getNetworkState(context)
                params["nvlong"] = "on"
                params["oauth_consumer_key"] = "YOUR_CONSUMER_KEY"
                params["oauth_nonce"] = generateNonce(20)
                params["oauth_signature_method"] = "HMAC_SHA1"
                params["oauth_timestamp"] = timestamp
                // A null token leaves a null value under oauth_token; the key is not skipped.
                params["oauth_token"] = token?.encodeToken()
                params["oauth_version"] = "1.0"
                params["os"] = osVersion
                params["smart_LEVEL"] = "-1"
                params.putIfNotNull("statistics", reasonForStatistics?.value)
                params["svc"] = LoginDefine.SVC
                params["version"] = responseType.version
                // Signed with the caller's tokenSecret as the token part of the HMAC key.
                params["oauth_signature"] =
                    NidHmac.loginHmacSignature(params.buildQueryString(), "YOUR_CONSUMER_SECRET", tokenSecret)

                val userAgent = ApplicationUtil.getUserAgent(context)
                val nidCookie = NidCookieManager.getInstance().allNidCookie
                val loginType = LoginType.TOKEN
                val nidApi = NidApi.Factory.create()
                val query = params.buildQueryString()
                val url = "https://nid.naver.com/naver.oauth?$query"

                if (isBlockingMethod) {
                    runBlocking {
                        try {
                            // loginByTokenResponse sends the same fetchUrlWithCookieAndEntryPoint
                            // request that the non-blocking path uses.
                            val result: Response<ResponseBody> = withContext(Dispatchers.IO) {
                                loginByTokenResponse(
                                    nidApi,
                                    url,
                                    userAgent,
                                    nidCookie,
                                    entryPoint
                                )
                            }
                            if (responseType === Type.XML) {
                                val s = when {
                                    result.body() != null -> result.body()?.string()
                                    else -> result.errorBody()?.string()
                                }
                                val responseData = ResponseData().apply {
                                    setContent(s, result.headers().toMultimap())
                                }
                                loginResultData.responseData = responseData
                            } else {
                                // Only loginInfo, additionalUserInfo and an optional rsaKey come
                                // from TokenLoginDto; it contributes no oauth part.
                                val dto = when {
                                    result.body() != null -> {
                                        Gson().fromJson(
                                            result.body()?.string(),
                                            TokenLoginDto::class.java
                                        )
                                    }
                                    else -> {
                                        Gson().fromJson(
                                            result.errorBody()?.string(),
                                            TokenLoginDto::class.java
                                        )
                                    }
                                }
                                loginResultData.setLoginResultData(dto.loginInfo)
                                loginResultData.setLoginResultData(dto.additionalUserInfo)
                                dto.rsaKey?.let {
                                    loginResultData.setLoginResultData(it)
                                }
                            }
                            // Unlike SNS login, this method uses the ID as the post-processing
                            // key.
                            loginResultData.processAfterLogin(
                                context,
                                true,
                                isTestMode,
                                id,
                                loginType
                            )
                        } catch (ex: Throwable) {
                            // Maps request and parse failures into loginResultData's code.
                            applyExceptionToLoginResult(loginResultData, ex)
                        }
                    }
                } else {
                    val exceptionHandler = getCoroutineExceptionHandler(loginResultData, callback)

                    CoroutineScope(Dispatchers.Default + exceptionHandler).launch {
                        loginByTokenAsync(
                            callback,
                            loginType,
                            id,
                            nidApi,
                            url,
                            userAgent,
                            nidCookie,
                            entryPoint,
                            loginResultData,
                            context
                        )
                    }

                    return null
                }

                null
            } catch (ex: Throwable) {
                ex
            }?.also { throwable ->
                if (!isBlockingMethod && throwable is Exception && callback != null) {
                    callback.onExceptionOccured(throwable)
                }
                loginResultData.setResultCode(
                    ResponseData.ResponseDataStat.EXCEPTION_FAIL,
                    "exception occurs : ${throwable.message}"
                )
            }

            return loginResultData
        }

        /**
         * logout
         *
         * 클라이언트에 있는 모든 쿠키 값을 지우고 로그아웃 처리를 수행한다.
         *
         * @param context 어플리케이션 context
         * @param cookie 요청에 사용할 쿠키
         * @param fullId 도메인(@)이 포함된 형식의 ID
         * @param isBlockingMethod 블로킹 API 여부
         * @param isSendBroadcast broadcast 전송여부
         * @param reasonForStatistics 통계용 사유
         * @param callback 네트워크 콜백
         */
        @JvmStatic
        fun logout(
            context: Context,
            cookie: String?,
            fullId: String?,
            isBlockingMethod: Boolean,
            isSendBroadcast: Boolean,
            reasonForStatistics: LoginRequestReasonForStatistics?,
            callback: NaverLoginConnectionCallBack?
        ): LoginResult? {
            // Returned filled only on the blocking path, or when building the request throws.
            val loginResultData = LoginResult()

            if (isSendBroadcast) {
                try {
                    // The start notice is a local broadcast limited to this app's package. It
                    // carries the effective ID, the reduced ID, and the MANAGING_NNB cookie, which
                    // is read before the cookies are removed below.
                    val intent = Intent("com.nhn.android.nid.logout.started")
                    intent.putExtra("id", NaverAccount.getEffectiveIdFromFullId(fullId))
                    intent.putExtra("fid", NaverAccount.getRidOfNaverEmail(fullId))
                    intent.putExtra("cookie", NidCookieManager.getInstance().getNidCookie(LoginDefine.MANAGING_NNB))
                    intent.setPackage(context.packageName)
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
                } catch (ex: Throwable) {
                    // A broadcast failure never stops logout: Exceptions are logged, and any other
                    // Throwable is dropped.
                    if (ex is Exception) {
                        NidLog.w("NidRepository", ex)
                    }
                }
            }

            // 로그아웃할 때도 기존 cookie 들을 모두 제거해야 한다.
            NidCookieManager.getInstance().removeNidCookie()

            // 마지막 로그인 정보를 초기화한다.
            NidLoginPreferenceManager.setLastLoginData("", LoginType.NONE)

            // Used as the tag for onRequestStart, processAfterLogout and onResult.
            val id = NaverAccount.getRidOfNaverEmail(fullId)

            val params = mutableMapOf<String, String?>()

            try {
                // No signature. Only svctype, the optional statistics value and version are sent.
                params["svctype"] = "131072"
                params.putIfNotNull("statistics", reasonForStatistics?.value)
                params["version"] = responseType.version

                // No stored cookie is read here, because they were removed above; the request
                // carries the cookie argument instead.
                val userAgent = ApplicationUtil.getUserAgent(context)
                val nidApi = NidApi.Factory.create()
                val query = params.buildQueryString()
                val url = "https://nid.naver.com/nidlogin.logout?$query"

                if (isBlockingMethod) {
                    runBlocking {
                        // isSendBroadcast is passed on as logoutAll for processAfterLogout.
                        logoutBlocking(nidApi, url, userAgent, cookie, loginResultData, context, isSendBroadcast, id)
                    }
                    // The finished broadcast comes after processAfterLogout, which logoutBlocking
                    // runs even when the request failed.
                    if (isSendBroadcast) context.sendLogoutFinishedBroadcast()
                } else {
                    val exceptionHandler = getCoroutineExceptionHandler(loginResultData, callback)

                    CoroutineScope(Dispatchers.Default + exceptionHandler).launch {
                        logoutAsync(
                            callback,
                            id,
                            nidApi,
                            url,
                            userAgent,
                            cookie,
                            loginResultData,
                            context,
                            isSendBroadcast
                        )
                        // Sent from the Default coroutine once logoutAsync returns, which is after
                        // onResult has run on Main. If logoutAsync throws, this line is skipped.
                        if (isSendBroadcast) context.sendLogoutFinishedBroadcast()
                    }

                    return null
                }

                null
            } catch (ex: Throwable) {
                ex
            }?.also { throwable ->
                if (!isBlockingMethod && throwable is Exception && callback != null) {
                    callback.onExceptionOccured(throwable)
                }
                loginResultData.setResultCode(
                    ResponseData.ResponseDataStat.EXCEPTION_FAIL,
                    "exception occurs : ${throwable.message}"
                )
            }

            return loginResultData
        }

        /**
         * 지정된 길이의 OTN Number(인증번호)를 가져오는 통신
         *
         * @param context 어플리케이션 context
         * @param digit 자릿수
         * @param isBlockingMethod 블로킹 API 여부
         * @param callback 네트워크 콜백
         */
        @JvmStatic
        fun otnNumber(
            context: Context,
            digit: Int,
            isBlockingMethod: Boolean,
            callback: CommonConnectionCallBack?
        ): ResponseData? {
            val responseData = ResponseData()

            try {
                val timestamp = DeviceUtil.getCorrectedTimeStamp(context)

                /* 필요한 파라미터 수집 */
                val params = mutableMapOf<String, String?>()
                // digit goes out as decimal text: 6 becomes "6".
                params["digit"] = digit.toString()
                params["mode"] = "req_req_token"
                // The value is stored already percent-encoded.
                params["oauth_callback"] = "http%3A%2F%2Fnid.naver.com%2Fcom.nhn.login_global%2Finweb%2Ffinish"
                params["oauth_consumer_key"] = "YOUR_CONSUMER_KEY"
                params["oauth_nonce"] = generateNonce(20)
                params["oauth_signature_method"] = "HMAC_SHA1"
                params["oauth_timestamp"] = timestamp
                // Keys in ascending name order. This request has no app, device or version fields,
                // only the oauth ones plus digit, mode and use.
                params["use"] = "number"
                // Signed without a token secret.
                params["oauth_signature"] =
                    NidHmac.loginHmacSignature(params.buildQueryString(), "YOUR_CONSUMER_SECRET", null)

                val userAgent = ApplicationUtil.getUserAgent(context)
                val nidCookie = NidCookieManager.getInstance().allNidCookie
                val nidApi = NidApi.Factory.create()
                val query = params.buildQueryString()
                val url = "https://nid.naver.com/naver.oauth?$query"

                if (isBlockingMethod) {
                    runBlocking {
                        // The blocking helper also reports to the callback: on success it calls
                        // onResult on this thread.
                        otnNumberBlocking(responseData, callback, nidApi, url, userAgent, nidCookie)
                    }
                } else {
                    val exceptionHandler = getCoroutineExceptionHandler(responseData, callback)

                    CoroutineScope(Dispatchers.Default + exceptionHandler).launch {
                        otnNumberAsync(callback, nidApi, url, userAgent, nidCookie, responseData)
                    }

                    return null
                }

                null
            } catch (ex: Throwable) {
                ex
            }?.also { throwable ->
                if (!isBlockingMethod && throwable is Exception && callback != null) {
                    callback.onExceptionOccured(throwable)
                }
                // Same failure handling as the login methods, but stored on the ResponseData.
                responseData.setResultCode(ResponseData.ResponseDataStat.EXCEPTION_FAIL, "exception occurs : ${throwable.message}")
            }

            return responseData
        }

        /**
         * refreshCookie
         *
         * 기존 쿠키값을 이용해 새로운 쿠키 값을 얻는다.
         *
         * @param context 어플리케이션 context
         * @param cookie 요청에 사용할 쿠키. null이면 저장된 쿠키를 사용
         * @param isBlockingMethod 블로킹 API 여부
         * @param refreshReason 요청 이유
         * @param timeout 타임아웃 시간
         * @param callback 네트워크 콜백
         */
        @JvmStatic
        fun refreshCookie(
            context: Context,
            cookie: String?,
            isBlockingMethod: Boolean,
            refreshReason: String,
            timeout: Int,
            callback: CommonConnectionCallBack?
        ): ResponseData? {
            /* 필요한 변수 생성 */
            val userAgent = ApplicationUtil.getUserAgent(context)
            // An explicit cookie wins; null falls back to all stored cookies.
            val nidCookie = cookie ?: NidCookieManager.getInstance().allNidCookie

            // Read before the overwrite below. The previous time goes out as lastReqTimestamp and
            // the new one as nowTimestamp: with 1000 stored and now 1300, the request carries
            // "1000" and "1300", and 1300 is saved.
            val lastRequestTime = NidLoginPreferenceManager.lastReqRefreshTime
            val currentTime = System.currentTimeMillis() / 1000
            val deviceId = DeviceUtil.getUniqueDeviceIdAceClient(context)

            // Key sending applies only to blocking calls whose reason is "sso", in any letter
            // case, and only while keySendingNow holds a non-empty value. Otherwise key is null.
            val refreshData = RefreshCookieDeviceAdInfoData(refreshReason, isBlockingMethod)
            val keySending = if (refreshData.prepareKeySending()) refreshData.keySending else null

            // The only call in this class that passes a timeout to the factory.
            val nidApi = NidApi.Factory.create(timeout)
            // Both objects are filled. The XML branch writes into responseData and attaches it;
            // both branches update loginResultData and run the refresh post-processing on it.
            val loginResultData = LoginResult()
            val responseData = ResponseData()

            // 요청 전에 마지막 요청 시간을 갱신한다.
            NidLoginPreferenceManager.lastReqRefreshTime = currentTime

            if (isBlockingMethod) {
                runBlocking {
                    // No callback is passed here, so a blocking refresh reports only through the
                    // returned ResponseData.
                    refreshCookieBlocking(
                        responseData,
                        loginResultData,
                        context,
                        refreshData,
                        nidApi,
                        userAgent,
                        nidCookie,
                        lastRequestTime,
                        currentTime,
                        keySending,
                        refreshReason,
                        deviceId
                    )
                }
            } else {
                // Failures on the non-blocking path set responseData's mStat through this handler,
                // while success is reported with the LoginResult.
                val exceptionHandler = getCoroutineExceptionHandler(responseData, callback)

                CoroutineScope(Dispatchers.Default + exceptionHandler).launch {
                    refreshCookieAsync(
                        callback,
                        nidApi,
                        userAgent,
                        nidCookie,
                        lastRequestTime,
                        currentTime,
                        keySending,
                        refreshReason,
                        deviceId,
                        responseData,
                        loginResultData,
                        context
                    )
                }

                return null
            }

            return responseData
        }

        /**
         * registerOTP
         *
         * OTP 등록을 위한 Content를 얻어오는 통신
         *
         * @param context 어플리케이션 context
         * @param serial 시리얼 번호
         * @param otp OTP 번호
         * @param pushDeviceId 장비코드
         * @param oauthToken OAuth 토큰
         * @param tokenSecret OAuth 토큰 시크릿
         * @param isBlockingMethod 블로킹 API 여부
         * @param callback 네트워크 콜백
         */
        @JvmStatic
        fun registerOTP(
            context: Context,
            serial: String?,
            otp: String?,
            pushDeviceId: String?,
            oauthToken: String?,
            tokenSecret: String?,
            isBlockingMethod: Boolean,
            callback: CommonConnectionCallBack?
        ): ResponseData? {
            val responseData = ResponseData()

            try {
                val locale = DeviceUtil.getLocale(context)
                // The plain unique device ID, which is also the value that derives app_id.
                val deviceId = DeviceUtil.getUniqueDeviceId(context)
                val appId = ApplicationUtil.getUniqueApplicationId("YOUR_CONSUMER_KEY", deviceId)
                val timestamp = DeviceUtil.getCorrectedTimeStamp(context)

                /* 필요한 파라미터 수집 */
                val params = mutableMapOf<String, String?>()
                // Keys in ascending name order. device_serial, oauth_token, serial and userotp are
                // assigned directly, so they can hold null values.
                params["app_id"] = appId
                params["device_id"] = deviceId
                // device_serial takes pushDeviceId; the serial argument goes under serial.
                params["device_serial"] = pushDeviceId
                params["locale"] = locale
                params["mode"] = "otpadd_xauth"
                params["oauth_consumer_key"] = "YOUR_CONSUMER_KEY"
                params["oauth_nonce"] = generateNonce(20)
                params["oauth_signature_method"] = "HMAC_SHA1"
                params["oauth_timestamp"] = timestamp
                params["oauth_token"] = oauthToken?.encodeToken()
                params["oauth_version"] = "1.0"
                params["os"] = osVersion
                params["serial"] = serial
                params["svc"] = LoginDefine.SVC
                params["userotp"] = otp
                params["version"] = responseType.version
                // Signed with the caller's token secret, as in deleteToken and loginByToken.
                params["oauth_signature"] =
                    NidHmac.loginHmacSignature(params.buildQueryString(), "YOUR_CONSUMER_SECRET", tokenSecret)

                val userAgent = ApplicationUtil.getUserAgent(context)
                val nidCookie = NidCookieManager.getInstance().allNidCookie
                val nidApi = NidApi.Factory.create()
                val query = params.buildQueryString()
                val url = "https://nid.naver.com/naver.oauth?$query"

                if (isBlockingMethod) {
                    runBlocking {
                        // Both modes use fetchRedirectUrl. The blocking helper calls onResult on
                        // this thread.
                        registerOTPBlocking(responseData, callback, nidApi, url, userAgent, nidCookie)
                    }
                } else {
                    val exceptionHandler = getCoroutineExceptionHandler(responseData, callback)

                    CoroutineScope(Dispatchers.Default + exceptionHandler).launch {
                        registerOTPAsync(callback, nidApi, url, userAgent, nidCookie, responseData)
                    }

                    return null
                }

                null
            } catch (ex: Throwable) {
                ex
            }?.also { throwable ->
                if (!isBlockingMethod && throwable is Exception && callback != null) {
                    callback.onExceptionOccured(throwable)
                }
                responseData.setResultCode(ResponseData.ResponseDataStat.EXCEPTION_FAIL, "exception occurs : ${throwable.message}")
            }

            return responseData
        }

        /**
         *  Blocking method to check the confident id list.
         *  @param userAgent User-Agent of the request
         *  @param cookie cookies sent with the request
         *  @param idList ids to check, comma separated
         */
        private suspend fun checkConfidentIdBlocking(
            api: NidApi,
            userAgent: String,
            cookie: String?,
            idList: String,
        ): Response<CheckConfidentIdDto>? {
            // Only Exceptions are caught. They are logged and become a null result, which
            // checkConfidentId returns as null. An Error would escape runBlocking to the caller.
            val result = try {
                withContext(Dispatchers.IO) {
                    api.fetchSecretIdList(
                        userAgent = userAgent,
                        cookie = cookie,
                        idList = idList,
                    )
                }
            } catch (e: Exception) {
                NidLog.w("NidRepository", e)
                null
            }

            // Logs the parsed body, or null when the request failed or the response had no body.
            NidLog.d("NidRepository", "checkConfidentId() | blockingMethod | result : ${result?.body()}")
            return result
        }

        /**
         *  Non-Blocking method to check the confident id list.
         *  @param callback Callback for the request
         *  @param userAgent User-Agent of the request
         *  @param cookie cookies sent with the request
         *  @param idList ids to check, comma separated
         */
        private suspend fun checkConfidentIdAsync(
            callback: NidCheckConfidentIdCallback?,
            api: NidApi,
            userAgent: String,
            cookie: String?,
            idList: String,
        ) {
            // Notify that a request is started
            withContext(Dispatchers.Main) { notifyCheckConfidentIdRequestStart(callback) }

            // No catch on this path. A failure escapes to the handler from
            // checkConfidentIdExceptionHandler, and onResult2 then never fires.
            val response = withContext(Dispatchers.IO) {
                checkConfidentIdFetch(api, userAgent, cookie, idList)
            }
            NidLog.d("NidRepository", "checkConfidentId() | nonBlockingMethod | result : ${response.body()}")

            // Delivery happens on Main, after the IO step has returned the response.
            withContext(Dispatchers.Main) {
                deliverCheckConfidentIdResult(
                    response = response,
                    callback = callback,
                )
            }
        }

        /**
         * Called on Main before the request starts.
         */
        private fun notifyCheckConfidentIdRequestStart(callback: NidCheckConfidentIdCallback?) {
            callback?.onRequestStart2()
        }

        /**
         * Runs on Main. A null body, which Retrofit gives for non-2xx replies, ends here silently:
         * neither onResult2 nor the exception callback fires.
         */
        private fun deliverCheckConfidentIdResult(
            response: Response<CheckConfidentIdDto>,
            callback: NidCheckConfidentIdCallback?,
        ) {
            val safeResponse = response.body() ?: return
            callback?.onResult2(safeResponse)
        }

        /**
         * Invoked from the exception handler, inside a new Main-scope coroutine.
         */
        private fun notifyCheckConfidentIdException(
            callback: NidCheckConfidentIdCallback?,
            e: Throwable,
        ) {
            callback?.onExceptionOccurred2(e)
        }

        /**
         * Unlike the login handlers, this one stores no status. It only forwards the throwable,
         * Errors included, to onExceptionOccurred2 on Main.
         */
        private fun checkConfidentIdExceptionHandler(callback: NidCheckConfidentIdCallback?): CoroutineExceptionHandler =
            CoroutineExceptionHandler { _, exception ->
                CoroutineScope(Dispatchers.Main).launch {
                    notifyCheckConfidentIdException(callback, exception)
                }
            }

        /**
         * Plain fetch with no error handling, called by the non-blocking path inside its IO
         * context.
         */
        private suspend fun checkConfidentIdFetch(
            api: NidApi,
            userAgent: String,
            cookie: String?,
            idList: String
        ): Response<CheckConfidentIdDto> {
            return api.fetchSecretIdList(
                userAgent,
                cookie,
                idList,
            )
        }

        /**
         * Blocking half of auth2nd. It fetches on IO with cookies only, builds a ResponseData from
         * the body or error body, and runs processAfterLogin on the calling thread. Every
         * throwable, from the network or from processing, becomes a LoginResult code instead of
         * escaping.
         */
        private suspend fun auth2ndBlocking(
            loginResult: LoginResult,
            context: Context,
            isNewApp: Boolean,
            loginKey: String,
            loginType: LoginType,
            api: NidApi,
            url: String,
            userAgent: String,
            cookie: String?
        ) {
            try {
                val response = withContext(Dispatchers.IO) {
                    api.fetchUrlWithCookieOnly(
                        url,
                        userAgent,
                        cookie
                    )
                }

                // Retrofit sets body() only for successful responses, so failures read
                // errorBody(). string() consumes whichever is read, so each is read once.
                val content = if (null != response.body()) {
                    response.body()?.string()
                } else {
                    response.errorBody()?.string()
                }

                val responseData = ResponseData()
                responseData.setContent(content, response.headers().toMultimap())
                loginResult.setResponseData(responseData)
                // !isNewApp gives back loginType.isSaveResult, and isTestMode is always false.
                loginResult.processAfterLogin(
                    context,
                    !isNewApp,
                    isTestMode,
                    loginKey,
                    loginType
                )

            } catch (e: Throwable) {
                applyExceptionToLoginResult(loginResult, e)
            }

        }

        /**
         * Non-blocking half of auth2nd, in three steps: onRequestStart on Main, the entry-point
         * request on IO, then parsing, processAfterLogin and onResult on Main. Nothing is caught,
         * so a failure skips onResult and goes to the handler set up in auth2nd.
         */
        private suspend fun auth2ndAsync(
            naverLoginConnectionCallBack: NaverLoginConnectionCallBack?,
            loginType: LoginType,
            loginKey: String,
            api: NidApi,
            url: String,
            userAgent: String,
            cookie: String?,
            nidLoginEntryPoint: NidLoginEntryPoint,
            loginResult: LoginResult,
            context: Context,
            isNewApp: Boolean
        ) {
            withContext(Dispatchers.Main) {
                naverLoginConnectionCallBack?.onRequestStart(loginType, loginKey)
            }

            val response = withContext(Dispatchers.IO) {
                api.fetchUrlWithEntryPoint(
                    url,
                    userAgent,
                    cookie,
                    nidLoginEntryPoint.buildJson()
                )
            }

            withContext(Dispatchers.Main) {
                // The body is read inside the Main block, after the IO step has returned the
                // response.
                val content = if (null != response.body()) {
                    response.body()?.string()
                } else {
                    response.errorBody()?.string()
                }

                val responseData = ResponseData()
                responseData.setContent(content, response.headers().toMultimap())
                loginResult.setResponseData(responseData)

                loginResult.processAfterLogin(
                    context,
                    !isNewApp,
                    isTestMode,
                    loginKey,
                    loginType
                )

                // onResult receives the same LoginResult that processAfterLogin has just updated.
                naverLoginConnectionCallBack?.onResult(loginType, loginKey, loginResult)
            }
        }

        /**
         * Blocking half of deleteToken. runCatching wraps only the IO request; the parsing in
         * onSuccess runs outside it, so a parse error propagates to deleteToken's catch. If
         * nothing escapes, processAfterLogout runs after either outcome.
         */
        private suspend fun deleteTokenBlocking(
            api: NidApi,
            url: String,
            userAgent: String,
            cookie: String?,
            result: LoginResult,
            context: Context,
            id: String,
        ) {
            runCatching { withContext(Dispatchers.IO) { requestDeleteToken(
                api = api,
                url = url,
                userAgent = userAgent,
                cookie = cookie,
            ) } }
                .onSuccess { response ->
                    if (responseType == Type.XML) {
                        // XML keeps the raw text with its headers. The other format fills
                        // loginInfo and additionalUserInfo from DeleteTokenDto.
                        val responseData = ResponseData().apply {
                            setContent(
                                if (response.body() != null) {
                                    response.body()?.string()
                                } else {
                                    response.errorBody()?.string()
                                },
                                response.headers().toMultimap()
                            )
                        }
                        result.responseData = responseData
                    } else {
                        val deleteTokenDto =
                            if (response.body() != null) {
                                Gson().fromJson(
                                    response.body()?.string(),
                                    DeleteTokenDto::class.java
                                )
                            } else {
                                Gson().fromJson(
                                    response.errorBody()?.string(),
                                    DeleteTokenDto::class.java
                                )
                            }

                        result.setLoginResultData(deleteTokenDto.loginInfo)
                        result.setLoginResultData(deleteTokenDto.additionalUserInfo)
                    }
                }
                .onFailure { e ->  applyExceptionToLoginResult(result, e) }

            // Logout post-processing runs after a success and after a recorded network failure
            // alike, with false for both flags and the reduced ID as key.
            result.processAfterLogout(
                context,
                false,
                false,
                id,
                null,
            )
        }

        /**
         * Request helper for deleteTokenBlocking. deleteTokenAsync calls
         * fetchUrlWithCookieAndAgent directly with the same arguments.
         */
        private suspend fun requestDeleteToken(
            api: NidApi,
            url: String,
            userAgent: String,
            cookie: String?,
        ): Response<ResponseBody> =
            api.fetchUrlWithCookieAndAgent(
                url = url,
                userAgent = userAgent,
                cookie = cookie,
            )

        /**
         * Non-blocking half of deleteToken: onRequestStart with a null LoginType on Main, the
         * request on IO, then processAfterLogout and onResult on Main. A network failure is
         * recorded on loginResult, and both final callbacks still run.
         */
        private suspend fun deleteTokenAsync(
            callBack: NaverLoginConnectionCallBack?,
            naverLoginToken: String,
            nidApi: NidApi,
            url: String,
            userAgent: String,
            cookie: String?,
            loginResult: LoginResult,
            context: Context
        ) {
            withContext(Dispatchers.Main) {
                callBack?.onRequestStart(null, naverLoginToken)
            }

            // runCatching covers only the request. An exception from parsing inside onSuccess
            // propagates to the coroutine handler and skips the final Main step.
            runCatching {
                withContext(Dispatchers.IO) {
                    nidApi.fetchUrlWithCookieAndAgent(
                        url = url,
                        userAgent = userAgent,
                        cookie = cookie
                    )
                }
            }.onSuccess { response ->
                val responseStr = if (responseType == Type.XML) {
                    if (response.body() != null) {
                        response.body()?.string()
                    } else {
                        response.errorBody()?.string()
                    }
                } else {
                    if (response.body() != null) {
                        Gson().fromJson(response.body()?.string(), DeleteTokenDto::class.java)
                    } else {
                        Gson().fromJson(response.errorBody()?.string(), DeleteTokenDto::class.java)
                    }
                }

                when (responseType) {
                    Type.XML -> {
                        val responseData = ResponseData().apply {
                            setContent(responseStr as String?, response.headers().toMultimap())
                        }
                        loginResult.responseData = responseData
                    }
                    else -> {
                        val deleteTokenDto = responseStr as DeleteTokenDto
                        loginResult.setLoginResultData(deleteTokenDto.loginInfo)
                        loginResult.setLoginResultData(deleteTokenDto.additionalUserInfo)
                    }
                }
            }.onFailure {
                applyExceptionToLoginResult(loginResult, it)
            }

            // Both calls run on Main in this order, so onResult sees the post-processed result.
            withContext(Dispatchers.Main) {
                loginResult.processAfterLogout(context, false, false, naverLoginToken, null)
                callBack?.onResult(null, naverLoginToken, loginResult)
            }
        }

        /**
         * Blocking half of getTokenLogin; isAppLogin is the isOnlyAuthCheck flag. It fetches on
         * IO, puts either the raw text or the GetTokenLoginDto fields into loginResult, and runs
         * processAfterLogin on the calling thread. Every throwable is mapped into the result code.
         */
        private suspend fun getTokenLoginBlocking(
            loginResult: LoginResult,
            isAppLogin: Boolean,
            context: Context,
            loginId: String,
            loginType: LoginType,
            api: NidApi,
            url: String,
            userAgent: String,
            cookie: String?,
            entryPoint: NidLoginEntryPoint,
        ) {
            try {
                val response = withContext(Dispatchers.IO) {
                    getTokenLoginResponse(
                        api = api,
                        url = url,
                        userAgent = userAgent,
                        cookie = cookie,
                        entryPoint = entryPoint,
                    )
                }

                // The elvis reads the error body only when body() is null; a present body is read
                // alone.
                if (responseType === Type.XML) {
                    val responseData = ResponseData().apply {
                        setContent(
                            (response.body()?.string() ?: response.errorBody()?.string()),
                            response.headers().toMultimap()
                        )
                    }
                    loginResult.setResponseData(responseData)
                } else {
                    val getTokenLoginDto = if (response.body() != null) {
                        Gson().fromJson(response.body()?.string(), GetTokenLoginDto::class.java)
                    } else {
                        Gson().fromJson(response.errorBody()?.string(), GetTokenLoginDto::class.java)
                    }
                    loginResult.setLoginResultData(getTokenLoginDto.getLoginInfo())
                    loginResult.setLoginResultData(getTokenLoginDto.getAdditionalUserInfo())
                    // The oauth and RSA-key parts are applied only when the DTO carries them.
                    getTokenLoginDto.getOauth()?.let { loginResult.setLoginResultData(it) }
                    getTokenLoginDto.getRsaKey()?.let { loginResult.setLoginResultData(it) }
                }

                // For an auth-only check the second argument is false and the third is forced to
                // false. Otherwise they are true and isTestMode, which is always false, so the
                // third argument is false in every case.
                loginResult.processAfterLogin(
                    context,
                    !isAppLogin,
                    if (isAppLogin) false else isTestMode,
                    loginId,
                    loginType,
                )
            } catch (error: Throwable) {
                // Request and parsing failures are reported through the login result
                applyExceptionToLoginResult(loginResult, error)
            }
        }

        /**
         * Sends the request with the entry point serialized as JSON.
         */
        private suspend fun getTokenLoginResponse(
            api: NidApi,
            url: String,
            userAgent: String,
            cookie: String?,
            entryPoint: NidLoginEntryPoint,
        ) = api.fetchUrl(
            url = url,
            userAgent = userAgent,
            cookie = cookie,
            entryPoint = entryPoint.buildJson(),
        )

        /**
         * Non-blocking half of getTokenLogin: onRequestStart on Main, the same entry-point fetch
         * as the blocking path on IO, then getTokenLoginFinish on Main.
         */
        private suspend fun getTokenLoginAsync(
            callback: NaverLoginConnectionCallBack?,
            loginType: LoginType,
            loginId: String,
            api: NidApi,
            url: String,
            userAgent: String,
            cookie: String?,
            entryPoint: NidLoginEntryPoint,
            loginResult: LoginResult,
            isAppLogin: Boolean,
            context: Context,
        ) {
            withContext(Dispatchers.Main) {
                callback?.onRequestStart(loginType, loginId)
            }

            val response = withContext(Dispatchers.IO) {
                getTokenLoginResponse(
                    api = api,
                    url = url,
                    userAgent = userAgent,
                    cookie = cookie,
                    entryPoint = entryPoint,
                )
            }

            withContext(Dispatchers.Main) {
                getTokenLoginFinish(
                    response = response,
                    loginResult = loginResult,
                    isAppLogin = isAppLogin,
                    context = context,
                    loginId = loginId,
                    loginType = loginType,
                    callback = callback,
                )
            }
        }

        /**
         * Unlike getTokenLoginBlocking, nothing here is caught, so request and parsing failures propagate to
         * the caller.
         */
        private fun getTokenLoginFinish(
            response: Response<*>,
            loginResult: LoginResult,
            isAppLogin: Boolean,
            context: Context,
            loginId: String,
            loginType: LoginType,
            callback: NaverLoginConnectionCallBack?,
        ) {
            // body() is cast to ResponseBody? because the parameter is typed Response<*>. A body
            // of any other type would throw ClassCastException at this cast.
            if (responseType === Type.XML) {
                loginResult.setResponseData(ResponseData().apply {
                    setContent((response.body() as ResponseBody?)?.string() ?: response.errorBody()?.string(), response.headers().toMultimap())
                })
            } else {
                val getTokenLoginDto =
                    if (response.body() != null) Gson().fromJson(
                        (response.body() as ResponseBody?)?.string(),
                        GetTokenLoginDto::class.java
                    )
                    else Gson().fromJson(response.errorBody()?.string(), GetTokenLoginDto::class.java)

                // loginInfo and additionalUserInfo are always applied; getOauth() and getRsaKey()
                // only when non-null.
                loginResult.setLoginResultData(getTokenLoginDto.getLoginInfo())
                loginResult.setLoginResultData(getTokenLoginDto.getAdditionalUserInfo())
                getTokenLoginDto.getOauth()?.let { loginResult.setLoginResultData(it) }
                getTokenLoginDto.getRsaKey()?.let { loginResult.setLoginResultData(it) }
            }

            // Same arguments as the blocking path: the third one is false whether or not this is
            // an auth-only check.
            loginResult.processAfterLogin(
                context,
                !isAppLogin,
                if (isAppLogin) false else isTestMode,
                loginId,
                loginType,
            )
            // Called last, so the callback sees the post-processed result.
            callback?.onResult(loginType, loginId, loginResult)
        }

        /**
         * Blocking half of login. One entry-point fetch on IO, then either the raw XML text or the
         * GetTokenLoginDto fields go into result, followed by processAfterLogin with true and the
         * reduced ID as key. Any throwable is mapped into result's code.
         */
        private suspend fun loginBlocking(
            result: LoginResult,
            context: Context,
            loginId: String,
            loginType: LoginType,
            api: NidApi,
            url: String,
            userAgent: String,
            cookie: String?,
            entryPoint: NidLoginEntryPoint
        ) {
            try {
                val response = withContext(Dispatchers.IO) {
                    api.fetchUrlWithEntryPoint(url, userAgent, cookie, entryPoint.buildJson())
                }

                if (responseType == Type.XML) {
                    // The error body is read only when body() is null. string() consumes the
                    // stream, so it is not read again.
                    val responseBody = response.body()?.string() ?: response.errorBody()?.string()

                    val responseData = ResponseData().apply {
                        setContent(responseBody, response.headers().toMultimap())
                    }

                    result.responseData = responseData
                } else {
                    val loginResultDTO = if (response.body() != null) { // 성공일 때
                        Gson().fromJson(response.body()?.string(), GetTokenLoginDto::class.java)
                    } else { // 실패일 때
                        Gson().fromJson(response.errorBody()?.string(), GetTokenLoginDto::class.java)
                    }

                    result.setLoginResultData(loginResultDTO.loginInfo)
                    result.setLoginResultData(loginResultDTO.additionalUserInfo)
                    loginResultDTO.oauth?.let { result.setLoginResultData(it) }
                    loginResultDTO.rsaKey?.let { result.setLoginResultData(it) }
                }
                result.processAfterLogin(
                    context,
                    true,
                    isTestMode,
                    loginId,
                    loginType
                )
            } catch (throwable: Throwable) {
                applyExceptionToLoginResult(result, throwable)
            }
        }

        /**
         * Unlike loginBlocking, errors are not caught here: they propagate to the caller, and onResult
         * is then never called.
         */
        private suspend fun loginAsync(
            callBack: NaverLoginConnectionCallBack?,
            loginType: LoginType,
            loginId: String,
            api: NidApi,
            url: String,
            userAgent: String,
            cookie: String?,
            entryPoint: NidLoginEntryPoint,
            result: LoginResult,
            context: Context
        ) {
            // The start callback goes out on Main before the request.
            withContext(Dispatchers.Main) {
                callBack?.onRequestStart(loginType, loginId)
            }

            val response = withContext(Dispatchers.IO) {
                api.fetchUrlWithEntryPoint(
                    url = url,
                    userAgent = userAgent,
                    cookie = cookie,
                    entryPoint = entryPoint.buildJson()
                )
            }

            // Parsing and post-processing happen on Main, and onResult comes last, after
            // processAfterLogin.
            withContext(Dispatchers.Main) {
                if (responseType == Type.XML) {
                    val responseBody = response.body()?.string() ?: response.errorBody()?.string()

                    val responseData = ResponseData().apply {
                        setContent(responseBody, response.headers().toMultimap())
                    }

                    result.responseData = responseData
                } else {
                    val loginResultDTO = if (response.body() != null) { // 성공일 때
                        Gson().fromJson(response.body()?.string(), GetTokenLoginDto::class.java)
                    } else { // 실패일 때
                        Gson().fromJson(response.errorBody()?.string(), GetTokenLoginDto::class.java)
                    }

                    result.setLoginResultData(loginResultDTO.loginInfo)
                    result.setLoginResultData(loginResultDTO.additionalUserInfo)
                    loginResultDTO.oauth?.let { result.setLoginResultData(it) }
                    loginResultDTO.rsaKey?.let { result.setLoginResultData(it) }
                }
                result.processAfterLogin(
                    context,
                    true,
                    isTestMode,
                    loginId,
                    loginType
                )
                callBack?.onResult(loginType, loginId, result)
            }
        }

        /**
         * SNS-login request shared by both paths; it calls fetchUrlWithSession with the entry
         * point as JSON.
         */
        private suspend fun loginBySnsTokenResponse(
            api: NidApi,
            url: String,
            userAgent: String,
            cookie: String?,
            entryPoint: NidLoginEntryPoint
        ): Response<ResponseBody> {
            return api.fetchUrlWithSession(
                url = url,
                userAgent = userAgent,
                cookie = cookie,
                entryPoint = entryPoint.buildJson()
            )
        }

        /**
         * Non-blocking half of loginBySnsToken. There is no catch, so a failure goes to the
         * handler created in loginBySnsToken and onResult is skipped.
         */
        private suspend fun loginBySnsTokenAsync(
            callBack: NaverLoginConnectionCallBack?,
            loginType: LoginType,
            api: NidApi,
            url: String,
            userAgent: String,
            cookie: String?,
            entryPoint: NidLoginEntryPoint,
            loginResult: LoginResult,
            context: Context
        ) {
            // Start SNS login
            withContext(Dispatchers.Main) { loginBySnsTokenStart(callBack, loginType) }

            // Fetch response
            val response = withContext(Dispatchers.IO) {
                loginBySnsTokenResponse(api, url, userAgent, cookie, entryPoint)
            }

            // Apply result
            withContext(Dispatchers.Main) {
                loginBySnsTokenFinish(response, loginResult, context, loginType, callBack)
            }
        }

        private fun loginBySnsTokenStart(
            callBack: NaverLoginConnectionCallBack?,
            loginType: LoginType
        ) {
            // The key given to onRequestStart is an empty string, the same key used for
            // processAfterLogin and onResult.
            callBack?.onRequestStart(loginType, "")
        }

        /**
         * Unlike getTokenLoginFinish, body() is cast with as?, so a body that is not a
         * ResponseBody yields null text rather than an exception.
         */
        private fun loginBySnsTokenFinish(
            response: Response<*>,
            loginResult: LoginResult,
            context: Context,
            loginType: LoginType,
            callBack: NaverLoginConnectionCallBack?,
        ) {
            if (responseType == Type.XML) {
                val rawString = if (response.body() != null) {
                    response.body()?.let { (it as? ResponseBody)?.string() }
                } else {
                    response.errorBody()?.string()
                }
                loginResult.setResponseData(ResponseData().apply {
                    setContent(rawString, response.headers().toMultimap())
                })
            } else {
                // loginInfo and additionalUserInfo are always applied; oauth and rsaKey only when
                // present.
                val getTokenLoginDto = if (response.body() != null) {
                    Gson().fromJson(
                        (response.body() as? ResponseBody)?.string(),
                        GetTokenLoginDto::class.java
                    )
                } else {
                    Gson().fromJson(
                        response.errorBody()?.string(),
                        GetTokenLoginDto::class.java
                    )
                }
                loginResult.setLoginResultData(getTokenLoginDto.loginInfo)
                loginResult.setLoginResultData(getTokenLoginDto.additionalUserInfo)
                getTokenLoginDto.oauth?.let { loginResult.setLoginResultData(it) }
                getTokenLoginDto.rsaKey?.let { loginResult.setLoginResultData(it) }
            }

            // Empty key and a true flag, the same as the blocking path of loginBySnsToken.
            loginResult.processAfterLogin(
                context,
                true,
                isTestMode,
                "",
                loginType
            )
            callBack?.onResult(loginType, "", loginResult)
        }

        /**
         * The entry point is sent as JSON.
         */
        private suspend fun loginByTokenResponse(
            api: NidApi,
            url: String,
            userAgent: String,
            cookie: String?,
            entryPoint: NidLoginEntryPoint,
        ) = api.fetchUrlWithCookieAndEntryPoint(
            url = url,
            userAgent = userAgent,
            cookie = cookie,
            entryPoint = entryPoint.buildJson(),
        )

        /**
         * Three sequential steps: start handling on the main thread, the network call on IO, then finish
         * handling back on the main thread. requestInfo is passed through to the start event,
         * post-processing and the result callback.
         */
        private suspend fun loginByTokenAsync(
            callBack: NaverLoginConnectionCallBack?,
            loginType: LoginType,
            requestInfo: String,
            api: NidApi,
            url: String,
            userAgent: String,
            cookie: String?,
            entryPoint: NidLoginEntryPoint,
            loginResult: LoginResult,
            context: Context
        ) {
            withContext(Dispatchers.Main) {
                loginByTokenStart(callBack, loginType, requestInfo)
            }
            val response = withContext(Dispatchers.IO) {
                loginByTokenResponse(
                    api,
                    url,
                    userAgent,
                    cookie,
                    entryPoint
                )
            }
            withContext(Dispatchers.Main) {
                loginByTokenFinish(
                    response,
                    loginResult,
                    context,
                    loginType,
                    requestInfo,
                    callBack
                )
            }
        }

        private fun loginByTokenStart(
            callBack: NaverLoginConnectionCallBack?,
            loginType: LoginType,
            requestInfo: String
        ) {
            // Forwards requestInfo, the reduced ID, as the key.
            callBack?.onRequestStart(loginType, requestInfo)
        }

        /**
         * Same shape as loginBySnsTokenFinish, but it parses TokenLoginDto, which contributes no
         * oauth part, and uses requestInfo as the key.
         */
        private fun loginByTokenFinish(
            response: Response<*>,
            loginResult: LoginResult,
            context: Context,
            loginType: LoginType,
            requestInfo: String,
            callBack: NaverLoginConnectionCallBack?,
        ) {
            if (responseType == Type.XML) {
                val rawString = if (response.body() != null) {
                    response.body()?.let { (it as? ResponseBody)?.string() }
                } else {
                    response.errorBody()?.string()
                }
                loginResult.setResponseData(ResponseData().apply {
                    setContent(rawString, response.headers().toMultimap())
                })
            } else {
                val tokenLoginDto = if (response.body() != null) {
                    Gson().fromJson(
                        (response.body() as? ResponseBody)?.string(),
                        TokenLoginDto::class.java
                    )
                } else {
                    Gson().fromJson(
                        response.errorBody()?.string(),
                        TokenLoginDto::class.java
                    )
                }
                loginResult.setLoginResultData(tokenLoginDto.loginInfo)
                loginResult.setLoginResultData(tokenLoginDto.additionalUserInfo)
                tokenLoginDto.rsaKey?.let { loginResult.setLoginResultData(it) }
            }

            loginResult.processAfterLogin(
                context,
                true,
                isTestMode,
                requestInfo,
                loginType,
            )
            // onResult follows post-processing and uses the same key.
            callBack?.onResult(loginType, requestInfo, loginResult)
        }

        /**
         * 로그아웃 요청 실행
         */
        private suspend fun logoutBlocking(
            api: NidApi,
            url: String,
            userAgent: String,
            cookie: String?,
            loginResult: LoginResult,
            mContext: Context,
            logoutAll: Boolean,
            tag: String
        ): Result<Response<ResponseBody>> {
            // runCatching wraps only the IO call; the parsing in onSuccess runs outside it.
            val response = runCatching {
                withContext(Dispatchers.IO) {
                    logoutApiCall(
                        api,
                        url,
                        userAgent,
                        cookie
                    )
                }
            }
            response.onSuccess { response ->
                if (responseType == Type.XML) {
                    // Text comes from the body, else from the error body. If both are null,
                    // content stays null and is stored that way.
                    var content: String? = null
                    if (response.body() != null) {
                        content = response.body()?.string()
                    } else if (response.errorBody() != null) {
                        content = response.errorBody()?.string()
                    }
                    val responseData = ResponseData()
                    responseData.setContent(content, response.headers().toMultimap())
                    loginResult.responseData = responseData
                } else {
                    // Other formats take only loginInfo from LogoutDto.
                    val responseDto: LogoutDto = if (response.body() != null) {
                        Gson().fromJson(
                            response.body()?.string(),
                            LogoutDto::class.java
                        )
                    } else {
                        Gson().fromJson(
                            response.errorBody()?.string(),
                            LogoutDto::class.java
                        )
                    }
                    loginResult.setLoginResultData(responseDto.getLoginInfo())
                }
            }
            // A failed request is mapped into loginResult's code; processAfterLogout still runs
            // below.
            response.exceptionOrNull()?.run {
                applyExceptionToLoginResult(loginResult, this)
            }

            // Runs for both outcomes, with true for the second flag and logoutAll taken from
            // isSendBroadcast.
            loginResult.processAfterLogout(mContext, true, logoutAll, tag, null)
            return response
        }

        /**
         * 로그아웃 API 호출
         */
        private suspend fun logoutApiCall(
            api: NidApi,
            url: String,
            userAgent: String,
            cookie: String?
        ): Response<ResponseBody> =
           api.fetchUrlWithCookie(url, userAgent, cookie)

        /**
         * Non-blocking half of logout: start callback on Main, request on IO, then logoutFinish on
         * Main. logout sends the finished broadcast after this returns.
         */
        private suspend fun logoutAsync(
            back: NaverLoginConnectionCallBack?,
            tag: String,
            nidApi: NidApi,
            url: String,
            userAgent: String,
            cookie: String?,
            loginResult: LoginResult,
            context: Context,
            logoutAll: Boolean
        ) {
            withContext(Dispatchers.Main) {
                logoutStartCallback(back, tag)
            }

            // Any throw inside lands in onFailure and is stored on loginResult.
            runCatching {
                withContext(Dispatchers.IO) {
                    logoutApiCall(nidApi, url, userAgent, cookie)
                }
            }.onSuccess { response ->
                if (responseType == Type.XML) {
                    // Uses body() when present and errorBody() otherwise; the text is read once.
                    val body = response.body() ?: response.errorBody()
                    val bodyText = body?.string()

                    val responseData = ResponseData()
                    responseData.setContent(bodyText, response.headers().toMultimap())
                    loginResult.setResponseData(responseData)
                } else {
                    val body = response.body() ?: response.errorBody()
                    val bodyText = body?.string()

                    val dto: LogoutDto = Gson().fromJson(bodyText, LogoutDto::class.java)

                    loginResult.setLoginResultData(dto.loginInfo)
                }
            }.onFailure { error ->
                applyExceptionToLoginResult(loginResult, error)
            }

            // Runs whether the request succeeded or its failure was recorded on loginResult.
            withContext(Dispatchers.Main) {
                logoutFinish(loginResult, context, logoutAll, tag, back)
            }
        }

        /**
         * 로그아웃 시작 콜백
         */
        private fun logoutStartCallback(
            logoutCallBack: NaverLoginConnectionCallBack?,
            tag: String
        ): Unit? {
            // Returns null when no callback is set, and Unit otherwise.
            return logoutCallBack?.onRequestStart(null, tag)
        }

        /**
         * 로그아웃 완료 처리
         */
        private fun logoutFinish(
            loginResult: LoginResult,
            mContext: Context,
            logoutAll: Boolean,
            tag: String,
            logoutCallBack: NaverLoginConnectionCallBack?
        ) {
            // Same processAfterLogout arguments as logoutBlocking, then onResult with a null
            // LoginType.
            loginResult.processAfterLogout(mContext, true, logoutAll, tag, null)
            logoutCallBack?.onResult(null, tag, loginResult)
        }

        /**
         * Blocking half of otnNumber. runCatching wraps the whole sequence, including onResult, so
         * an exception thrown by the callback is also mapped into data's mStat.
         */
        private suspend fun otnNumberBlocking(
            data: ResponseData,
            back: CommonConnectionCallBack?,
            nidApi: NidApi,
            url: String,
            userAgent: String,
            cookie: String?
        ) {
            runCatching {
                val response = withContext(Dispatchers.IO) {
                    fetchOtnNumberResponse(nidApi, url, userAgent, cookie)
                }

                // The error body is read when body() is null.
                val body = response.body() ?: response.errorBody()
                val bodyText = body?.string()

                NidLog.d("NidRepository", "otnNumber() | isBlockingMethod | body : $bodyText")

                // Cookies parsed from the response headers are stored on data before its content
                // is set and before the callback runs.
                data.mCookieList =
                    NidCookieManager.getInstance().getCookieFromHeader(response.headers().toMultimap())
                data.setContent(bodyText, response.headers().toMultimap())
                back?.onResult(data)
            }.onFailure { error ->
                applyExceptionToResponseData(data, error)
            }
        }

        /**
         * Non-blocking half of otnNumber. There is no catch, so failures go to the handler created
         * in otnNumber.
         */
        private suspend fun otnNumberAsync(
            back: CommonConnectionCallBack?,
            api: NidApi,
            url: String,
            userAgent: String,
            cookie: String?,
            data: ResponseData,
        ) {
            // The start hook runs on Main before any request. The fetch then runs on Dispatchers.IO, and
            // the response is handled back on Main.
            withContext(Dispatchers.Main) {
                otnNumberRequestStart(back)
            }
            val response = withContext(Dispatchers.IO) {
                fetchOtnNumberResponse(api, url, userAgent, cookie)
            }
            withContext(Dispatchers.Main) {
                otnNumberResponse(response, data, back)
            }
        }

        private fun otnNumberRequestStart(back: CommonConnectionCallBack?) {
            back?.onRequestStart()
        }

        /**
         * Same handling as the blocking path, all on Main: log the text, store the header cookies,
         * set the content, call onResult.
         */
        private fun otnNumberResponse(
            response: Response<ResponseBody>,
            data: ResponseData,
            back: CommonConnectionCallBack?,
        ) {
            val body = response.body() ?: response.errorBody()
            val bodyText = body?.string()
            NidLog.d("NidRepository", "otnNumber() | nonBlockingMethod | body : $bodyText")

            data.mCookieList = NidCookieManager.getInstance().getCookieFromHeader(response.headers().toMultimap())
            data.setContent(bodyText, response.headers().toMultimap())
            back?.onResult(data)
        }

        // Request used by both otnNumber paths.
        private suspend fun fetchOtnNumberResponse(
            nidApi: NidApi,
            url: String,
            userAgent: String,
            cookie: String?
        ) = nidApi.fetchUrlWithCookieOnly(url, userAgent, cookie)

        /**
         * Blocking half of refreshCookie. After the IO fetch, XML text goes into data, which is
         * then attached to result; other formats fill result from RefreshCookieDto.
         * prcessAfterRefreshCookie runs in either case. Any throwable goes into result's code, not
         * into data.
         */
        private suspend fun refreshCookieBlocking(
            data: ResponseData,
            result: LoginResult,
            context: Context,
            deviceAdInfo: RefreshCookieDeviceAdInfoData,
            api: NidApi,
            userAgent: String,
            cookie: String?,
            lastRequestTime: Long,
            currentTime: Long,
            key: String?,
            refreshReason: String,
            deviceId: String?,
        ) {
            try {
                val response = withContext(Dispatchers.IO) {
                    fetchRefreshCookieResponse(
                        api = api,
                        userAgent = userAgent,
                        cookie = cookie,
                        lastRequestTime = lastRequestTime,
                        currentTime = currentTime,
                        key = key,
                        refreshReason = refreshReason,
                        deviceId = deviceId,
                    )
                }
                // With XML, data carries the content back to refreshCookie's caller. With JSON,
                // only result is updated.
                if (Type.XML == responseType) {
                    val content = if (response.body() != null) {
                        response.body()?.string()
                    } else {
                        response.errorBody()?.string()
                    }
                    data.setContent(content, response.headers().toMultimap())
                    result.setResponseData(data)
                    result.prcessAfterRefreshCookie(context)
                } else {
                    val refreshCookieResponseDto = if (response.body() != null) {
                        Gson().fromJson(response.body()?.string(), RefreshCookieDto::class.java)
                    } else {
                        Gson().fromJson(response.errorBody()?.string(), RefreshCookieDto::class.java)
                    }
                    result.setLoginResultData(refreshCookieResponseDto.loginInfo)
                    result.setLoginResultData(refreshCookieResponseDto.additionalUserInfo)
                    result.prcessAfterRefreshCookie(context)
                }
                // prepareKeySending is called again here and re-reads keySendingNow. If a value is
                // still pending and the login succeeded, finishKeySending moves it to
                // keySendingDone and clears keySendingNow.
                if (deviceAdInfo.prepareKeySending()) {
                    if (result.isLoginSuccess) {
                        deviceAdInfo.finishKeySending()
                    }
                }
            } catch (e: Throwable) {
                applyExceptionToLoginResult(result, e)
            }
        }

        private suspend fun fetchRefreshCookieResponse(
            api: NidApi,
            userAgent: String,
            cookie: String?,
            lastRequestTime: Long,
            currentTime: Long,
            key: String?,
            refreshReason: String,
            deviceId: String?,
        ): Response<ResponseBody> {
            // The times are sent as decimal strings. For example, a time of 42 is sent as "42".
            return api.refreshCookie(
                userAgent = userAgent,
                cookie = cookie,
                lastReqTimestamp = lastRequestTime.toString(),
                nowTimestamp = currentTime.toString(),
                key = key,
                refreshReason = refreshReason,
                deviceId = deviceId,
            )
        }

        /**
         * Non-blocking half of refreshCookie: start on Main, fetch on IO, then
         * handleRefreshCookieResult on Main. No key is finished here, because refreshCookie passes
         * a null key for non-blocking calls.
         */
        private suspend fun refreshCookieAsync(
            callback: CommonConnectionCallBack?,
            api: NidApi,
            userAgent: String,
            cookie: String?,
            lastRequestTime: Long,
            currentTime: Long,
            key: String?,
            refreshReason: String,
            deviceId: String?,
            data: ResponseData,
            loginResult: LoginResult,
            context: Context
        ) {
            withContext(Dispatchers.Main) {
                notifyRefreshCookieStart(callback)
            }
            val response = withContext(Dispatchers.IO) {
                fetchRefreshCookieResponse(api, userAgent, cookie, lastRequestTime, currentTime, key, refreshReason, deviceId)
            }
            withContext(Dispatchers.Main) {
                handleRefreshCookieResult(response, data, loginResult, context, callback)
            }
        }

        private fun notifyRefreshCookieStart(
            back: CommonConnectionCallBack?,
        ) {
            // Start notice, sent on Main before the request.
            back?.onRequestStart()
        }

        /**
         * This does the same parsing as refreshCookieBlocking but without catching exceptions. It reports the
         * outcome to the callback once processing is done.
         */
        private fun handleRefreshCookieResult(
            response: Response<ResponseBody>,
            data: ResponseData,
            result: LoginResult,
            context: Context,
            back: CommonConnectionCallBack?,
        ) {
            if (Type.XML == responseType) {
                val content = if (response.body() != null) {
                    response.body()?.string()
                } else {
                    response.errorBody()?.string()
                }

                data.setContent(content, response.headers().toMultimap())
                result.setResponseData(data)
                result.prcessAfterRefreshCookie(context)
            } else {
                val refreshCookieResponseDto = if (response.body() != null) {
                    Gson().fromJson(response.body()?.string(), RefreshCookieDto::class.java)
                } else {
                    Gson().fromJson(response.errorBody()?.string(), RefreshCookieDto::class.java)
                }

                result.setLoginResultData(refreshCookieResponseDto.loginInfo)
                result.setLoginResultData(refreshCookieResponseDto.additionalUserInfo)
                result.prcessAfterRefreshCookie(context)
            }
            // onResult receives the LoginResult rather than data.
            back?.onResult(result)
        }

        /**
         * Blocking half of registerOTP, using fetchRedirectUrl. The header cookies and body text
         * go into data, and onResult is called on this thread. The catch also covers the callback,
         * so its exceptions become data's mStat.
         */
        private suspend fun registerOTPBlocking(
            data: ResponseData,
            back: CommonConnectionCallBack?,
            api: NidApi,
            url: String,
            userAgent: String,
            cookie: String?
        ) {
            try {
                val response = withContext(Dispatchers.IO) {
                    api.fetchRedirectUrl(url, userAgent, cookie)
                }
                val body = response.body()?.string() ?: response.errorBody()?.string()
                NidLog.d("NidRepository", "registerOTP() | isBlockingMethod | body : $body")

                data.mCookieList = NidCookieManager.getInstance().getCookieFromHeader(response.headers().toMultimap())
                data.setContent(body, response.headers().toMultimap())

                back?.onResult(data)
            } catch (e: Throwable) {
                applyExceptionToResponseData(data, e)
            }
        }

        /**
         * Non-blocking half of registerOTP: start on Main, fetch on IO, then the same storing and
         * onResult on Main. Failures go to the handler created in registerOTP.
         */
        private suspend fun registerOTPAsync(
            back: CommonConnectionCallBack?,
            api: NidApi,
            url: String,
            userAgent: String,
            cookie: String?,
            data: ResponseData
        ) {
            withContext(Dispatchers.Main) {
                back?.onRequestStart()
            }
            val response = withContext(Dispatchers.IO) {
                api.fetchRedirectUrl(url, userAgent, cookie)
            }
            withContext(Dispatchers.Main) {
                val body = response.body()?.string() ?: response.errorBody()?.string()
                NidLog.d("NidRepository", "registerOTP() | nonBlockingMethod | body : $body")
                val cookieList = NidCookieManager.getInstance().getCookieFromHeader(response.headers().toMultimap())
                data.mCookieList = cookieList
                data.setContent(body, response.headers().toMultimap())
                back?.onResult(data)
            }
        }
    }

    /**
     * refreshCookie에서 사용되는 Key Sending 정보를 담아 두는 클래스
     */
    class RefreshCookieDeviceAdInfoData(private val refreshReason: String, private val isBlockingMethod: Boolean) {
        /**
         * Set only by prepareKeySending. refreshCookie reads it as the key parameter, and
         * finishKeySending stores it as done.
         */
        var keySending: String? = null
            private set

        /**
         * 준비된 Key Sending을 데이터로 가지고 있기
         *
         * @return 성공 여부
         */
        fun prepareKeySending(): Boolean {
            // Trace: reason "SSO" on a blocking call with keySendingNow "abc" stores "abc" and
            // returns true. Reason "login", a non-blocking call, or a null or empty keySendingNow
            // returns false and leaves keySending unchanged.
            if (refreshReason.equals("sso", ignoreCase = true) && isBlockingMethod) {
                val keySendingNow = NidLoginPreferenceManager.keySendingNow
                if (keySendingNow == null || keySendingNow.isEmpty()) {
                    return false
                } else {
                    keySending = keySendingNow
                    return true
                }
            }

            return false
        }

        /**
         * Key SendingNow 저장 및 초기화 작업
         */
        fun finishKeySending() {
            // Records the sent key as done and clears the pending one, so the next
            // prepareKeySending returns false until keySendingNow is set again.
            NidLoginPreferenceManager.keySendingDone = keySending
            NidLoginPreferenceManager.keySendingNow = null
        }

        /**
         * Same mapping as the companion's applyExceptionToLoginResult, written out in place. Here
         * the Main coroutine is launched for every throwable, and the Exception check happens
         * inside it.
         */
        private fun getCoroutineExceptionHandler(
            loginResult: LoginResult,
            callBack: NaverLoginConnectionCallBack?
        ): CoroutineExceptionHandler = CoroutineExceptionHandler { _, exception ->
            loginResult.setLoginResultCode(
                when (exception) {
                    is MalformedURLException -> LoginResultType.CONNECTION_FAIL
                    is SSLPeerUnverifiedException,
                    is SSLProtocolException,
                    is SSLKeyException,
                    is SSLHandshakeException,
                    is SSLException -> LoginResultType.NO_PEER_CERTIFICATE
                    is SocketTimeoutException -> LoginResultType.CONNECTION_TIMEOUT
                    is SocketException,
                    is FileNotFoundException,
                    is UnknownHostException -> LoginResultType.CONNECTION_FAIL
                    else -> LoginResultType.UNKNOWN_FAIL
                }
            )
            CoroutineScope(Dispatchers.Main).launch {
                if (exception is Exception) {
                    callBack?.onExceptionOccured(exception)
                }
            }
        }

        /**
         * ResponseData variant, matching applyExceptionToResponseData. The Main coroutine starts
         * for every throwable, and only Exceptions reach onExceptionOccured.
         */
        private fun getCoroutineExceptionHandler(
            responseData: ResponseData,
            callBack: CommonConnectionCallBack?
        ): CoroutineExceptionHandler = CoroutineExceptionHandler { _, exception ->
            responseData.mStat = when (exception) {
                is MalformedURLException -> ResponseData.ResponseDataStat.URL_ERROR
                is SSLPeerUnverifiedException,
                is SSLProtocolException,
                is SSLKeyException,
                is SSLHandshakeException,
                is SSLException -> ResponseData.ResponseDataStat.NO_PEER_CERTIFICATE
                is SocketTimeoutException -> ResponseData.ResponseDataStat.CONNECTION_TIMEOUT
                is SocketException,
                is FileNotFoundException,
                is UnknownHostException -> ResponseData.ResponseDataStat.CONNECTION_FAIL
                else -> ResponseData.ResponseDataStat.EXCEPTION_FAIL
            }
            CoroutineScope(Dispatchers.Main).launch {
                if (exception is Exception) {
                    callBack?.onExceptionOccured(exception)
                }
            }
        }

    }
}
