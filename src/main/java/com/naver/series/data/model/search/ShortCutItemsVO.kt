/*
 * Serializable shortcut group holding its ShortCutVO entries plus a group-level IntegrationLogVO
 * list, separate from each entry's own logs.
 */
package com.naver.series.data.model.search

import com.naver.series.data.model.analytics.IntegrationLogVO
import kotlinx.serialization.Serializable

@Serializable
data class ShortCutItemsVO(
    val items: List<ShortCutVO>,
    val integrationLogList: List<IntegrationLogVO>
)
