/*
 * Holds nine optional text properties, each defaulting to null so a JSON object lacking any of
 * them still builds an instance; Moshi generates its adapter from this declaration.
 */
package com.naver.series.data.model.appinfo

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BusinessInfoVO(
    val companyName: String? = null,
    val corporateRegistrationNumber: String? = null,
    val onlineMarketingBusinessNumber: String? = null,
    val representativeName: String? = null,
    val companyAddress: String? = null,
    val helpCenterNumber: String? = null,
    val companyMailAddress: String? = null,
    val copyrightNotice: String? = null,
    val hostingProvider: String? = null
)
