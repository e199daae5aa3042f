/*
 * Serializable network payload describing a banner: titles, deeplink, subtitle color, thumbnail
 * URL and optional IntegrationLogVO entries.
 */
package com.naver.series.data.model.network.response

import com.naver.series.data.model.analytics.IntegrationLogVO
import kotlinx.serialization.Serializable

/**
 * The string fields have no defaults, so decoding fails when any of them is absent.
 */
@Serializable
data class MiniBannerResponse(
    val mainTitle: String,
    val subTitle: String,
    val deeplink: String,
    val subTitleColor: String,
    val thumbnailUrl: String,
    val integrationLogList: List<IntegrationLogVO>?
)
