package com.navercorp.nid.login.referrer

import android.webkit.URLUtil
import com.navercorp.nid.utils.AppUtil
import java.net.URLEncoder
import org.json.JSONException
import org.json.JSONObject

/**
 * 네이버 앱에서 자동 로그인 진행시, 유입경로 정보를 전달하기 위해 사용됨
 *
 * @param [type] - 유입된 경로의 타입
 * @see NidLoginEntryPoint.Type
 *
 * @param [referrer] - 유입된 경로 정보
 *
 * referrer 만으로 생성하는 경우
 * - referrer가 Url 형태 >>   type은 BROWSER
 * - referrer가 JSON 형태 >>   type은 SCHEME
 * - 나머지는 NATIVE
 */
class NidLoginEntryPoint (
    private val type: Type,
    referrer: String
){
    var referrer: String = referrer
        private set

    /**
     * @param [referrer] - 유입된 경로 정보
     */
    constructor(referrer: String) : this(
        type = when {
            // URL check comes first. A string that is neither a valid URL nor parseable as a JSON
            // object becomes NATIVE.
            URLUtil.isValidUrl(referrer) -> Type.BROWSER
            else -> {
                try {
                    // Parsed only to test the format; the parsed object is discarded.
                    JSONObject(referrer)
                    Type.SCHEME
                } catch (e: JSONException) {
                    Type.NATIVE
                }
            }
        },
        referrer = referrer
    )

    /**
     * The result depends on the running app, so the same entry point can give null in one app and
     * JSON in another.
     */
    fun buildJson(): String? {
        // 로그인 로직 자체가 네이버 앱이 아닐 경우 Null 리턴
        if (AppUtil.isNaverApp().not()) {
            return null
        }

        return when (type) {
            // Passed through unchanged, since it already parsed as a JSON object.
            Type.SCHEME -> referrer
            // Only BROWSER URL-encodes the referrer. THIRD_PARTY is reachable only through the
            // primary constructor.
            Type.BROWSER -> JSONObject()
                .put("type", type.typeValue)
                .put(type.referrerKey, URLEncoder.encode(referrer))
                .toString()
            else -> JSONObject()
                .put("type", type.typeValue)
                .put(type.referrerKey, referrer)
                .toString()
        }
    }

    override fun toString(): String {
        return "NidLoginEntryPoint(type=$type, referrer='$referrer')"
    }

    /**
     * 유입된 경로의 타입 (Browser, Native App, 3rd Party, Custom Scheme)
     */
    enum class Type (
        val typeValue: String,
        val referrerKey: String
    ){
        /**
         * Web Browser 를 통해 접속한 경우
         */
        BROWSER("browser", "callbackUrl"),
        /**
         * Native App에서 접속한 경우
         */
        NATIVE("native", "entry"),
        /**
         * 3rd App에서 접속한 경우
         * 엔트리 값으로 clientId 값이 들어감
         */
        THIRD_PARTY("3rdparty", "clientId"),
        /**
         * Custom Scheme 적용된 Naver App 을 통해 접속한 경우
         */
        SCHEME("scheme", "entry")

    }
}
