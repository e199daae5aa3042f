/*
 * Holds one batch of bridge contents, decoded with kotlinx.serialization, together with a title
 * and paging values.
 */
package com.naver.series.data.model.network.bridge

import com.naver.series.data.model.network.shared.bridge.BridgeResponse
import kotlinx.serialization.Serializable

/**
 * offset, limit and bridgeType accept null, while contentsList, title and hasMore must always hold
 * values.
 */
@Serializable
data class GetBridgeContentsResponse(
    val contentsList: List<BridgeResponse>,
    val title: String,
    val offset: Int?,
    val limit: Int?,
    val hasMore: Boolean,
    val bridgeType: String?,
)
