/*
 * Contract for app-level values such as the debug flag and API base URL.
 */
package com.naver.series.core.network.retrofit

interface ApplicationInfo {
    val debug: Boolean
    val platformType: String
    val userAgent: String
    val applicationId: String
    val seriesApiBaseUrl: String
}
