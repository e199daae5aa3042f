/*
 * Answers messages from web page JavaScript with a script string to evaluate.
 * handleJsBridgeMessage parses the message JSON, checks the callbackId, and passes the method,
 * params and page URL to handleJsBridgeCall. That call checks, in order, that the SDK context can
 * be read, that the URL is https with a host matching the context's cookie domain, and that the
 * method is allowlisted, before it builds the reply. Every outcome is a JSON string with status,
 * code and data, wrapped in a guarded call to the page's callback. A malformed message yields a
 * console.error script instead.
 */
package com.navercorp.ntracker.ntrackersdk.jsbridge

import com.navercorp.ntracker.ntrackersdk.NTrackerContext
import com.navercorp.ntracker.ntrackersdk.NTrackerCookieHandler
import com.navercorp.ntracker.ntrackersdk.util.GLog
import com.navercorp.ntracker.ntrackersdk.util.NetworkUtil
import org.json.JSONException
import org.json.JSONObject
import java.net.URI
import java.util.TimeZone

object NTrackerJsBridge {

    private val TAG = NTrackerJsBridge::class.java.simpleName

    /**
     * Codes placed in the code field of error responses. Message-level failures in
     * handleJsBridgeMessage use their own literal codes inside console.error instead.
     */
    object ErrorCode {
        const val NO_SUCH_METHOD = "NO_SUCH_METHOD"
        const val INVALID_PARAM = "INVALID_PARAM"
        const val INVALID_URL = "INVALID_URL"
        const val NOT_INITIALIZED = "NOT_INITIALIZED"
    }

    object Method {
        const val GET_USR_ENV_INFO = "getUsrEnvInfo"
    }

    /**
     * handleJsBridgeCall maps this to INVALID_PARAM, apart from the catch-all that yields
     * NO_SUCH_METHOD.
     */
    private class InvalidParamException : RuntimeException()

    /**
     * Checked before dispatch. A name added here without a matching when branch falls to else and
     * still answers NO_SUCH_METHOD.
     */
    private val allowedMethods: Set<String> = setOf(Method.GET_USR_ENV_INFO)

    // ── Public entry ───────────────────────────────────────────────────────────

    /**
     * JS Bridge 메시지를 처리하고 JS 응답 스크립트를 반환한다.
     *
     * @return `"if(window['<callbackId>'])window['<callbackId>'](<json>);"` 또는 에러 시 `"console.error(...)"`
     */
    @JvmStatic
    fun handleJsBridgeMessage(messageJson: String, url: String?): String {
        val message: JSONObject
        try {
            message = JSONObject(messageJson)
        } catch (e: JSONException) {
            GLog.warnIfEnabled(TAG, "handleJsBridgeMessage: invalid message JSON")
            // No callback can be named without a parsed message, so the raw text is echoed as the
            // console detail, quoted by buildConsoleError.
            return buildConsoleError("INVALID_MESSAGE", messageJson)
        }

        /**
         * optString returns an empty string when the key is absent, so a missing callbackId and an
         * empty one both fail the next check.
         */
        val callbackId = message.optString("callbackId")
        if (callbackId.isEmpty()) {
            GLog.warnIfEnabled(TAG, "handleJsBridgeMessage: missing callbackId")
            return buildConsoleError("MISSING_CALLBACK_ID", messageJson)
        }

        /**
         * The id is pasted into the script twice inside single quotes. Only short ids of letters,
         * digits and underscores pass, so a quote or bracket cannot alter the script's code.
         */
        if (!isValidCallbackId(callbackId)) {
            GLog.warnIfEnabled(TAG, "handleJsBridgeMessage: unsafe callbackId")
            return buildConsoleError("UNSAFE_CALLBACK_ID", messageJson)
        }

        val method = message.optString("method")
        /**
         * optJSONObject gives null when params is absent or not an object, and that null is
         * forwarded unchanged.
         */
        val params = message.optJSONObject("params")

        /**
         * A null page URL becomes empty, which isTrustedUrl rejects, so such calls answer
         * INVALID_URL.
         */
        val response = handleJsBridgeCall(method, params, url ?: "")
        /**
         * For example, callbackId cb_1 gives
         * if(window['cb_1'])window['cb_1']({"status":"ok",...}); and the guard skips the call when
         * the page defines no such function.
         */
        return "if(window['$callbackId'])window['$callbackId']($response);"
    }

    /**
     * JS Bridge 호출을 처리하고 ok/error JSON 문자열을 반환한다.
     *
     * 이 메서드가 담당하는 안전망:
     * - SDK 미초기화(NOT_INITIALIZED) 체크
     * - URL 검증(INVALID_URL) 및 allowlist 검증(NO_SUCH_METHOD)
     * - InvalidParamException → INVALID_PARAM 매핑
     * - 계약 외 RuntimeException → NO_SUCH_METHOD 정규화
     *
     * @param method 호출할 메서드 이름
     * @param params 호출 파라미터 (optional)
     * @param url JS를 호출한 페이지 URL
     */
    @JvmStatic
    fun handleJsBridgeCall(method: String, params: JSONObject?, url: String): String {
        // SDK 초기화 여부 확인 (lateinit 접근 방어)
        if (!isSdkInitialized()) {
            GLog.warnIfEnabled(TAG, "handleJsBridgeCall: SDK not initialized")
            return buildErrorResponse(ErrorCode.NOT_INITIALIZED)
        }

        // This check runs after the init check because isTrustedUrl reads the context's cookie
        // domain.
        if (!isTrustedUrl(url)) {
            GLog.debugIfEnabled(TAG, "handleJsBridgeCall: INVALID_URL (${url})")
            return buildErrorResponse(ErrorCode.INVALID_URL)
        }

        if (!allowedMethods.contains(method)) {
            GLog.debugIfEnabled(TAG, "handleJsBridgeCall: NO_SUCH_METHOD ($method)")
            return buildErrorResponse(ErrorCode.NO_SUCH_METHOD)
        }

        return try {
            when (method) {
                Method.GET_USR_ENV_INFO -> {
                    buildOkResponse(buildUsrEnvInfo(params))
                }

                else -> buildErrorResponse(ErrorCode.NO_SUCH_METHOD)
            }
        } catch (e: InvalidParamException) {
            GLog.debugIfEnabled(TAG, "handleJsBridgeCall: INVALID_PARAM (${e.message})")
            buildErrorResponse(ErrorCode.INVALID_PARAM)
        } catch (e: org.json.JSONException) {
            GLog.debugIfEnabled(TAG, "handleJsBridgeCall: INVALID_PARAM (json parse error)")
            buildErrorResponse(ErrorCode.INVALID_PARAM)
        } catch (e: Throwable) {
            // UninitializedPropertyAccessException 등 계약 외 예외 — 응답 계약 위반 방지
            GLog.error(TAG, "handleJsBridgeCall: unexpected error - ${e.message}")
            buildErrorResponse(ErrorCode.NO_SUCH_METHOD)
        }
    }

    // ── SDK 상태 확인 ──────────────────────────────────────────────────────────

    private fun isSdkInitialized(): Boolean {
        // Reading appName works as a probe. An UninitializedPropertyAccessException means the
        // context is not set up, and any other exception is not caught here.
        return try {
            NTrackerContext.instance.appName
            true
        } catch (e: UninitializedPropertyAccessException) {
            false
        }
    }

    private fun isValidCallbackId(callbackId: String): Boolean {
        // isLetterOrDigit accepts any Unicode letter or digit, not only ASCII. The 64 limit counts
        // UTF-16 chars.
        if (callbackId.length > 64) return false
        return callbackId.all { it.isLetterOrDigit() || it == '_' }
    }

    private fun buildConsoleError(code: String, detail: String): String {
        // quote wraps the text in double quotes and escapes quotes, backslashes and control
        // characters, so the detail reaches console.error as a single string argument.
        val safeDetail = JSONObject.quote(detail)
        return "console.error('NTrackerJsBridge: $code', $safeDetail);"
    }

    // ── URL 신뢰성 검증 ────────────────────────────────────────────────────────

    private fun isTrustedUrl(url: String): Boolean {
        // Blank, non-https and unparseable URLs are rejected before any host lookup. A URI syntax
        // error counts as having no scheme.
        if (url.isBlank()) return false

        val scheme = try {
            URI(url).scheme
        } catch (e: Exception) { null }
        if (scheme == null || !scheme.equals("https", ignoreCase = true)) return false

        // The host value comes from NTrackerCookieHandler for this URL and must equal the
        // configured cookie domain, ignoring case. A null from either side rejects the URL.
        val host = NTrackerCookieHandler.getCookieDomain(url) ?: return false
        val siteDomain = NTrackerContext.instance.cookieDomain ?: return false
        return host.equals(siteDomain, ignoreCase = true)
    }

    // ── 응답 빌더 ──────────────────────────────────────────────────────────────

    private fun buildOkResponse(data: JSONObject): String {
        return JSONObject().apply {
            put("status", "ok")
            put("code", "OK")
            put("data", data)
        }.toString()
    }

    /**
     * For example, INVALID_URL gives {"status":"error","code":"INVALID_URL","data":{}}. Errors
     * always carry an empty data object.
     */
    private fun buildErrorResponse(code: String): String {
        return JSONObject().apply {
            put("status", "error")
            put("code", code)
            put("data", JSONObject())
        }.toString()
    }

    // ── getUsrEnvInfo 구현 ─────────────────────────────────────────────────────

    private fun buildUsrEnvInfo(params: JSONObject?): JSONObject {
        val context = NTrackerContext.instance
        val deviceInfo = context.deviceInfo
        val appContext = context.appContext

        // Mirrors the env block of NLog's v2 payload, except that module_name is always the
        // context appID. Each value passes through nullToEmpty, so every key is sent as a string,
        // empty when its source is null.
        val clientEnv = JSONObject().apply {
            put("client_platform_type", "app")
            put("os_type", "Android")
            put("os_ver", deviceInfo.osVersion.nullToEmpty())
            put("app_name", context.appName.nullToEmpty())
            put("app_ver", deviceInfo.appVersionName.nullToEmpty())
            put("module_name", context.appID.nullToEmpty())
            put("device_sr", deviceInfo.screenResolution.nullToEmpty())
            put("device_locale", deviceInfo.locale.nullToEmpty())
            put("device_type", deviceInfo.deviceType.nullToEmpty())
            put("device_model", deviceInfo.model.nullToEmpty())
            put("device_pr", deviceInfo.screenDensity.nullToEmpty())
            put("network_type", NetworkUtil.getNetworkTypeOrUnknown(appContext).nullToEmpty())
            put("timezone", TimeZone.getDefault().id.nullToEmpty())
        }

        // Full user properties, as in non-anonymous v2 logs.
        val usrEnv = JSONObject(context.getProperties(true))

        return JSONObject().apply {
            put("env", clientEnv)
            put("usr", usrEnv)
        }
    }

    private fun String?.nullToEmpty(): String = this ?: ""
}
