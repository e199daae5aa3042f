/*
 * Data holder pairing a URL string with a member platform type string.
 */
package com.naver.series.domain.model.common

data class StolenSuspicionUrl(
    val suspicionUrl: String,
    val memberPlatformType: String
)
