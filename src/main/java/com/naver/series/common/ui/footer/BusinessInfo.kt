/*
 * Holds optional text fields for a company/business information footer; any field may be null.
 */
package com.naver.series.common.ui.footer

data class BusinessInfo(
    val companyName: String?,
    val corporateRegistrationNumber: String?,
    val onlineMarketingBusinessNumber: String?,
    val representativeName: String?,
    val companyAddress: String?,
    val helpCenterNumber: String?,
    val companyMailAddress: String?,
    val copyrightNotice: String?,
    val hostingProvider: String?
)
