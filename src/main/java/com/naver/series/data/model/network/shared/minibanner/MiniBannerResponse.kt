/*
 * Holds a mini banner as decoded from a network response: title text, link, colour, thumbnail and
 * optional analytics log entries.
 */
package com.naver.series.data.model.network.shared.minibanner

import com.naver.series.data.model.network.shared.analytics.IntegrationLogResponse
import kotlinx.serialization.Serializable

/**
 * Only integrationLogList accepts a JSON null; every other property must decode as a non-null
 * string.
 */
@Serializable
data class MiniBannerResponse(
    val mainTitle: String,
    val subTitle: String,
    val deeplink: String,
    val subTitleColor: String,
    val thumbnailUrl: String,
    val integrationLogList: List<IntegrationLogResponse>?
)
