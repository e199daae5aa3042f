/*
 * Holds eight optional business-detail strings, each defaulting to null, read from and written to
 * JSON objects through Moshi by their property names.
 */
package com.naver.series.footer

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class BusinessInfo(
    val companyName: String? = null,
    val corporateRegistrationNumber: String? = null,
    val onlineMarketingBusinessNumber: String? = null,
    val representativeName: String? = null,
    val companyAddress: String? = null,
    val helpCenterNumber: String? = null,
    val companyMailAddress: String? = null,
    val copyrightNotice: String? = null
)
