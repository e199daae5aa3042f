/*
 * Copies the SDK's current user properties, adds each non-null NID cookie, and stores the rebuilt
 * properties back.
 */
package com.naver.series.advertisement.gfp

import com.naver.gfpsdk.GfpSdk

class GfpPropertyManager {
    fun setNidCookies(cookieNidAut: String?, cookieNidSes: String?) {
        val builder = GfpSdk.getUserProperties().toBuilder()
        cookieNidAut?.let { builder.putCookie("NID_AUT", it) }
        cookieNidSes?.let { builder.putCookie("NID_SES", it) }
        GfpSdk.setUserProperties(builder.build())
    }
}
