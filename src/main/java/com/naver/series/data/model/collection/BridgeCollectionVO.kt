/*
 * Serializable page of collection items, carrying its paging offset, limit and whether more
 * remain.
 */
package com.naver.series.data.model.collection

import kotlinx.serialization.Serializable

@Serializable
data class BridgeCollectionVO(
    val title: String,
    val contentsList: List<ContentsCollectionItemVO>,
    val offset: Int,
    val limit: Int,
    val hasMore: Boolean
)
