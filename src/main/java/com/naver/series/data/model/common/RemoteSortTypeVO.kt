/*
 * Serializable value type pairing a sort option's title and type with an optional list of
 * integration log entries.
 */
package com.naver.series.data.model.common

import com.naver.series.data.model.analytics.IntegrationLogVO
import kotlinx.serialization.Serializable

@Serializable
data class RemoteSortTypeVO(
    val title: String,
    val type: String,
    val integrationLogList: List<IntegrationLogVO>?
)
