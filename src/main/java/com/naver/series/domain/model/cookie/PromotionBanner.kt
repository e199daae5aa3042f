/*
 * Describes one promotion banner; every field is nullable except integrationLogList, which is
 * always present but may be empty.
 */
package com.naver.series.domain.model.cookie

import com.naver.series.domain.model.analytics.IntegrationLog

data class PromotionBanner(
    val bannerNo: Int?,
    val imageUrl: String?,
    val backgroundColor: String?,
    val targetType: String?,
    val targetValue: String?,
    val trackingInfo: Map<String, String>?,
    val deeplink: String?,
    val integrationLogList: List<IntegrationLog>,
)
