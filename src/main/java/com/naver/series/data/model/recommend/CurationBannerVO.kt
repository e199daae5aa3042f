/*
 * Carries one curation banner's image, texts, deep link and optional logs for
 * kotlinx.serialization; three of its fields may be null.
 */
package com.naver.series.data.model.recommend

import com.naver.series.data.model.analytics.IntegrationLogVO
import kotlinx.serialization.Serializable

@Serializable
data class CurationBannerVO(
    val imageUrl: String,
    val backgroundColor: String?,
    val mainDescription: String,
    val subDescription: String,
    val copyright: String?,
    val deepLink: String,
    val integrationLogList: List<IntegrationLogVO>?
)
