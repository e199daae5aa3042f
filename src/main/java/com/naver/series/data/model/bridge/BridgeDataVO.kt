/*
 * Holds a list of bridge content items with an optional title and two optional descriptions,
 * serialized with kotlinx.serialization.
 */
package com.naver.series.data.model.bridge

import kotlinx.serialization.Serializable

@Serializable
data class BridgeDataVO(
    val contentsList: List<BridgeContentsItemVO>,
    val title: String?,
    val mainDescription: String?,
    val subDescription: String?,
)
