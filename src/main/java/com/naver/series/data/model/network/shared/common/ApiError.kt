/*
 * Holds an error returned by the server: a numeric code, a message, and an optional map of extra
 * data. The companion lists the numeric codes that callers can compare against code.
 */
package com.naver.series.data.model.network.shared.common

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ApiError(
    val code: Int,
    val message: String,
    val result: Map<Any, Any>? = null,
    @Transient
    var requestUrl: String? = null,
) {
    /**
     * These are plain Int constants and not an enum, so a code not listed here still parses and is
     * kept as it is.
     */
    companion object {
        const val ERROR_MISSING_PARAMETER = 1001

        const val ERROR_ACCESS_DENIED = 1004

        const val ERROR_REWARD_NOT_CLAIMABLE = 1005

        const val ERROR_NEED_APP_UPDATE = 1009

        const val ERROR_BLOCKED_USER = 2002

        const val ERROR_ALREADY_BUY_SPECIAL_PASS = 2003

        const val ERROR_NEED_MORE_COOKIE = 2005

        const val ERROR_ALREADY_IN_PROGRESS = 2006

        const val ERROR_ALREADY_ISSUE_COOKIE = 2007

        const val ERROR_USER_ID_NO_MISMATCH = 2017

        const val ERROR_ALREADY_CANCELLED_COOKIE = 2018

        const val ERROR_ALREADY_CONCERN = 3005

        const val ERROR_ALREADY_PARTICIPATE = 5003

        const val ERROR_ALREADY_ISSUE_TICKET = 5004

        const val ERROR_NONE_RIGHTS = 4005

        const val ERROR_ALREADY_BUNDLE_PURCHASED = 4007

        const val ERROR_NEED_COOKIE_TERMS_AGREEMENT = 2000

        const val ERROR_NEED_NPAY_TERMS_AGREEMENT = 2001

        const val ERROR_REWARD_AD_COOLTIME = 260004

        const val ERROR_REWARD_AD_MAX_ACHIEVED = 260005

        const val ERROR_REWARD_AD_DUPLICATE = 260006

        const val ERROR_INVALID_REWARD_AD_WATCH_TOKEN = 260007

        const val ERROR_SUSPICION = 210001

        const val ERROR_ILLEGAL_STATE = 9999
    }
}
