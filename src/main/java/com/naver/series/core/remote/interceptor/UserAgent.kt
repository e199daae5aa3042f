/*
 * Builds the User-Agent value once from a fixed app version, the OS release and a header-safe
 * device model.
 */
package com.naver.series.core.remote.interceptor

import android.os.Build

object UserAgent {
    val headerName: String = "User-Agent"
    val userAgent: String = "ExampleReader/%s (Android OS %s; %s) #PocketReader_AndroidPhone".format(
        "26.101.0",
        Build.VERSION.RELEASE,
        Build.MODEL.toSafeHeaderValue(),
    )
}
