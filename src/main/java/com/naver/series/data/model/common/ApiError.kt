/*
 * Describes an error body made of a numeric code, a message and an optional result map, plus a
 * mutable requestUrl that @Transient keeps out of serialization; ApiErrorJsonAdapter reads and
 * writes only the first three.
 */
package com.naver.series.data.model.common

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ApiError(
    val code: Int,
    val message: String,
    val result: Map<Any, Any>? = null,

    @Transient var requestUrl: String? = null
) {

    /**
     * Named values that callers can compare against code; nothing in this class uses them itself.
     */
    companion object {
        const val ERROR_ILLEGAL_STATE = 9999
        const val ERROR_NEED_COOKIE_TERMS_AGREEMENT = 2000
        const val ERROR_NEED_NPAY_TERMS_AGREEMENT = 2001
        const val ERROR_BLOCKED_USER = 2002
        const val ERROR_NEED_MORE_COOKIE = 2005
        const val ERROR_ALREADY_ISSUE_COOKIE = 2007
        const val ERROR_NONE_RIGHTS = 4005

        const val ERROR_ALREADY_BUNDLE_PURCHASED = 4007
        const val ERROR_ALREADY_CANCELLED_COOKIE = 2018
        const val ERROR_NEED_APP_UPDATE = 1009

        const val ERROR_USER_ID_NO_MISMATCH = 2017

        const val ERROR_ALREADY_ISSUE_TICKET = 5004
        const val ERROR_ALREADY_PARTICIPATE = 5003
    }
}
