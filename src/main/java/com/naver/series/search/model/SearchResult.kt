/*
 * Holds one page of searched ContentsVO items plus the response's hasMore flag for further
 * results.
 */
package com.naver.series.search.model

import androidx.annotation.Keep
import com.naver.series.data.model.contents.ContentsVO
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class SearchResult(
    val contentsList: List<ContentsVO>,
    val hasMore: Boolean
)
