/*
 * Lets the tracking SDK read and write cookies in the WebView cookie store for one URL. A write is
 * applied only when the cookie's name is on the SDK's managed list, while a read returns whatever
 * the store holds for that URL.
 */
package com.naver.series.nlog

import android.webkit.CookieManager
import com.navercorp.ntracker.ntrackersdk.NTracker
import com.navercorp.ntracker.ntrackersdk.NTrackerCookieHandler

// NTrackerSDK가 관리중인 이름의 쿠키만 WebView의 CookieManager에 동기화한다.
class NTrackerCookieHandlerImpl(private val cookieUrl: String) : NTrackerCookieHandler {

    /**
     * The set is built once, at construction, so names the SDK adds later are not picked up.
     */
    private val cookieNames = NTracker.nlogManagedCookieList.toSet()

    /**
     * Cuts at the first ";" to drop attributes, then at "=" to drop the value, so " a=1; Path=/"
     * gives "a". A segment without "=" yields the whole trimmed text before any ";".
     */
    private fun extractCookieName(cookieSegment: String): String {
        return cookieSegment.substringBefore(";").substringBefore("=").trim()
    }

    override fun setCookie2(cookieString: String) {
        val name = extractCookieName(cookieString)
        // A cookie with any other name is ignored without notice.
        if (name in cookieNames)
            CookieManager.getInstance().setCookie(cookieUrl, cookieString)
    }

    override fun getCookie2(): String? {
        // CookieManager returns null when it has no cookie for this URL.
        return CookieManager.getInstance().getCookie(cookieUrl)
    }
}
