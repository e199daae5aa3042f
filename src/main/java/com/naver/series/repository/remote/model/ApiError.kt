/*
 * Holds an error body from the remote API: a numeric code, a message and an optional result map.
 * requestUrl is transient, left out of the JSON, and is a var so it can be set after parsing.
 */
package com.naver.series.repository.remote.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiError(
        val code: Int,
        val message: String,
        val result: Map<Any, Any>? = null,
        @field:Transient var requestUrl: String? = null
) {
    /**
     * Known values of code for callers to compare against.
     */
    companion object {
        const val ERROR_NEED_APP_UPDATE = 1009

        const val ERROR_NEED_COOKIE_TERMS_AGREEMENT = 2000
        const val ERROR_NEED_NPAY_TERMS_AGREEMENT = 2001
        const val ERROR_NEED_MORE_COOKIE = 2005


        const val ERROR_NONE_RIGHTS = 4005
        const val ERROR_ALREADY_PARTICIPATE = 5003
        const val ERROR_ALREADY_ISSUE_TICKET = 5004

        const val ERROR_ILLEGAL_STATE = 9999
    }
}
