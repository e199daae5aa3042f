/*
 * Groups the web link addresses that the footer hands to its click callback when a footer link is
 * tapped.
 */
package com.naver.series.common.ui.footer

data class FooterLinkUrls(
    val businessInfoUrl: String,
    val privacyPolicyUrl: String,
    val youthPolicyUrl: String,
    val customerCenterUrl: String,
    val errorReportUrl: String,
    val webtoonMemberTermsUrl: String,
    val naverTalkCounselorUrl: String,
    val payReportUrl: String
)
