/*
 * Carries the login result fields from a response and converts them into the domain NidLoginInfo.
 */
package com.navercorp.nid.login.data.remote.dto

import com.navercorp.nid.login.api.model.LoginResult
import com.navercorp.nid.login.domain.vo.NidLoginInfo
import com.navercorp.nid.utils.NidTimestamp
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginInfo(
    @Json(name = "issue_datetype") val issueDateType: String,
    @Json(name = "code") val code: String,
    @Json(name = "text") val text: String?,
    @Json(name = "title") val title: String?,
    @Json(name = "inapp_view") val inAppView: String?,
    @Json(name = "redirect_url") val redirectUrl: String?,
    @Json(name = "timestamp") val timestamp: Long
) {
    /**
     * Copies fields by position into NidLoginInfo. The code string becomes a LoginResultType via
     * fromString, and the numeric timestamp is rendered as a decimal string, so 42 becomes "42".
     * The last argument is NidTimestamp.string(), evaluated anew on each call.
     */
    fun toNidLoginInfo(): NidLoginInfo {
        return NidLoginInfo(
            issueDateType,
            LoginResult.LoginResultType.fromString(code),
            text,
            title,
            inAppView,
            redirectUrl,
            timestamp.toString(),
            NidTimestamp.string()
        )
    }
}
