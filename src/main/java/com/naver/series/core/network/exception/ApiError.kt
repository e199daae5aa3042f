/*
 * Error body from the API, decoded by a Moshi-generated adapter, with numeric code values that
 * callers compare against code.
 */
package com.naver.series.core.network.exception

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import kotlin.jvm.Transient

/**
 * requestUrl is Transient, so the adapter neither reads nor writes it; it stays null after parsing
 * until code sets it.
 */
@JsonClass(generateAdapter = true)
@Keep
data class ApiError(
    val code: Int,
    val message: String,

    val result: Map<Any, Any>? = null,

    @Transient var requestUrl: String? = null
) {
    companion object {
        const val ERROR_ILLEGAL_STATE = 9999
        const val ERROR_NEED_APP_UPDATE = 1009
        const val ERROR_NEED_COOKIE_TERMS_AGREEMENT = 2000
        const val ERROR_NEED_NPAY_TERMS_AGREEMENT = 2001
        const val ERROR_BLOCKED_USER = 2002
        const val ERROR_USER_ID_NO_MISMATCH = 2017

        // 쿠키
        const val ERROR_NEED_MORE_COOKIE = 2005
        const val ERROR_ALREADY_ISSUE_COOKIE = 2007
        const val ERROR_ALREADY_CANCELLED_COOKIE = 2018

        const val ERROR_ALREADY_PARTICIPATE = 5003
        const val ERROR_ALREADY_ISSUE_TICKET = 5004

        //권한
        const val ERROR_NONE_RIGHTS = 4005

        // 번들
        const val ERROR_ALREADY_BUNDLE_PURCHASED = 4007
    }
}
