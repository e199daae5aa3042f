/*
 * Holds one page of favorite items plus its offset, limit, more-pages flag and total count.
 */
package com.naver.series.home.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class FavoriteResult(
    val contentsList: List<FavoriteItem>,
    val offset : Int,
    val limit : Int,
    val hasMore : Boolean,
    val totalCount : Int
)
