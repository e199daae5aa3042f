/*
 * One page of favorites, with its offset, limit, total count and whether more pages follow.
 */
package com.naver.series.data.model.locker

import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@Serializable
@JsonClass(generateAdapter = true)
data class FavoriteResultVO(val contentsList: List<FavoriteItemVO>,
    val offset: Int,
    val limit: Int,
    val hasMore: Boolean,
    val totalCount: Int)
