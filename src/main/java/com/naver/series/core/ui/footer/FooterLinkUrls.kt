/*
 * Three footer link addresses, each a required non-null string.
 */
package com.naver.series.core.ui.footer

data class FooterLinkUrls(
    val businessInfoUrl: String,
    val privacyPolicyUrl: String,
    val youthPolicyUrl: String
)
