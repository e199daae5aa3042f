/*
 * Describes one kotlinx-serializable entry, pairing a title and lnbType with an optional id and
 * logs.
 */
package com.naver.series.data.model.event

import com.naver.series.data.model.analytics.IntegrationLogVO
import kotlinx.serialization.Serializable

/**
 * title and lnbType must be non-null strings, while id and integrationLogList may decode as null.
 */
@Serializable
data class EventLNBMenuVO(
    val title: String,
    val lnbType: String,
    val id: String?,
    val integrationLogList: List<IntegrationLogVO>?
)
