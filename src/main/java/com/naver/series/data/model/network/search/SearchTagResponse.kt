/*
 * Pairs one decoded search hashtag with its analytics integration log entries; both fields must be
 * present when decoding.
 */
package com.naver.series.data.model.network.search

import com.naver.series.data.model.network.shared.analytics.IntegrationLogResponse
import kotlinx.serialization.Serializable

@Serializable
data class SearchTagResponse(
    val tag: SearchTagItemResponse,
    val integrationLogList: List<IntegrationLogResponse>,
)
