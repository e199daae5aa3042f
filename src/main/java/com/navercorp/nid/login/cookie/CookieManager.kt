package com.navercorp.nid.login.cookie

import org.json.JSONObject

/** Cookie store of the login SDK. */
interface CookieManager {

    @Deprecated("LoginManager.getCookie() 대신 CookieManager.getCookie(String url) 을 사용")
    fun getCookie(url: String): String?

    fun setCookie(url: String, cookie: String)

    /** Answer of a cookie request: the HTTP status and the JSON body, if any. */
    interface CookieResult {
        fun onResult(statusCode: Int, resultData: JSONObject?)
    }
}
