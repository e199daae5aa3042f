/*
 * Describes one page of favorite items from the network, with offset, limit, a more flag and total
 * count.
 */
package com.naver.series.data.model.network.locker

import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@Serializable
@JsonClass(generateAdapter = true)
data class FavoriteResultResponse(
	val contentsList: List<FavoriteItemRespone>,
	val offset: Int,
	val limit: Int,
	val hasMore: Boolean,
	val totalCount: Int,
)
