/*
 * Describes a search shortcut decoded by kotlinx.serialization, with a deep link, a type string
 * and integration log entries.
 */
package com.naver.series.data.model.network.search

import com.naver.series.data.model.network.shared.analytics.IntegrationLogResponse
import kotlinx.serialization.Serializable

@Serializable
data class ShortCutResponse(
    val title: String,
    val deepLink: String,
    val type: String,
    val integrationLogList: List<IntegrationLogResponse>
)
