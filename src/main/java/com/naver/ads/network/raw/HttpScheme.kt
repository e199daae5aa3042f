/*
 * Accepts only the http and https schemes, in any letter case; null gives false.
 */
package com.naver.ads.network.raw

internal object HttpScheme {

    @JvmStatic
    fun isSupportedHttpScheme(scheme: String?): Boolean =
        scheme.equals("http", ignoreCase = true) || scheme.equals("https", ignoreCase = true)
}
