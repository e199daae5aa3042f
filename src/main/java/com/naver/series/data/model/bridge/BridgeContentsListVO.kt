/*
 * Holds a titled list of BridgeContentsItemVO entries with offset, limit and hasMore paging
 * fields.
 */
package com.naver.series.data.model.bridge

import kotlinx.serialization.Serializable

@Serializable
data class BridgeContentsListVO(
    val title: String,
    val contentsList: List<BridgeContentsItemVO>,
    val offset: Int,
    val limit: Int,
    val hasMore: Boolean
)
