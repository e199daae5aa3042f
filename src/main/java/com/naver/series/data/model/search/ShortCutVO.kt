/*
 * Serializable single shortcut with title, deepLink and type as plain strings, plus its own
 * IntegrationLogVO list; no field has a default.
 */
package com.naver.series.data.model.search

import com.naver.series.data.model.analytics.IntegrationLogVO
import kotlinx.serialization.Serializable

@Serializable
data class ShortCutVO(
    val title: String,
    val deepLink: String,
    val type: String,
    val integrationLogList: List<IntegrationLogVO>
)
