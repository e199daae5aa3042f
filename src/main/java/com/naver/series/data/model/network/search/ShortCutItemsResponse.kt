/*
 * Pairs one group's shortcut items with its integration log entries; both lists lack defaults, so
 * kotlinx.serialization requires both keys when decoding.
 */
package com.naver.series.data.model.network.search

import com.naver.series.data.model.network.shared.analytics.IntegrationLogResponse
import kotlinx.serialization.Serializable

@Serializable
data class ShortCutItemsResponse(
    val items: List<ShortCutResponse>,
    val integrationLogList: List<IntegrationLogResponse>
)
