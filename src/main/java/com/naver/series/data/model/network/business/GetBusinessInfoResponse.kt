/*
 * Holds the company and legal details returned by a business-info network response as nine
 * nullable strings, so every value defaults to null when absent.
 */
package com.naver.series.data.model.network.business

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetBusinessInfoResponse(
    val companyName : String? = null,
    val corporateRegistrationNumber: String? = null,
    val onlineMarketingBusinessNumber: String? = null,
    val representativeName: String? = null,
    val companyAddress: String? = null,
    val helpCenterNumber: String? = null,
    val companyMailAddress: String? = null,
    val copyrightNotice: String? = null,
    val hostingProvider: String? = null
)
