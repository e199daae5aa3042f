/*
 * Holds a bridge contents list, decoded with kotlinx.serialization, with a title and description
 * texts that may be null.
 */
package com.naver.series.data.model.network.bridge

import com.naver.series.data.model.network.shared.bridge.BridgeResponse
import kotlinx.serialization.Serializable

/**
 * Unlike GetBridgeContentsResponse, it has no offset, limit or hasMore fields, and its title may
 * be null.
 */
@Serializable
data class GetBridgeResponse(
    val contentsList: List<BridgeResponse>,
    val title: String?,
    val mainDescription: String?,
    val subDescription: String?,
    val bridgeType: String?,
)
