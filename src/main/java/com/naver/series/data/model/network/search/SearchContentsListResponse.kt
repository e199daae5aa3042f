/*
 * Carries one page of search contents together with its paging counters.
 */
package com.naver.series.data.model.network.search

import com.naver.series.data.model.network.shared.contents.ContentsResponse
import kotlinx.serialization.Serializable

/**
 * Fields have no defaults, so decoding needs every key present.
 */
@Serializable
data class SearchContentsListResponse(
    val contentsList: List<ContentsResponse>,
    val hasMore: Boolean,
    val limit: Int,
    val offset: Int,
    val totalCount: Int
)
