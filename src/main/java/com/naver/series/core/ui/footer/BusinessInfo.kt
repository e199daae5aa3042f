/*
 * Plain holder for the footer's company details; every field is nullable, so any of them may be
 * missing.
 */
package com.naver.series.core.ui.footer

data class BusinessInfo(
    val companyName: String?,
    val corporateRegistrationNumber: String?,
    val onlineMarketingBusinessNumber: String?,
    val representativeName: String?,
    val companyAddress: String?,
    val helpCenterNumber: String?,
    val companyMailAddress: String?,
    val copyrightNotice: String?
)
