/*
 * Kotlinx-serializable page of search results: the contents list plus limit, offset, total count
 * and whether more results remain.
 */
package com.naver.series.data.model.search

import com.naver.series.data.model.contents.ContentsVO
import kotlinx.serialization.Serializable

@Serializable
data class SearchContentsListResponse(
        val contentsList: List<ContentsVO>,
        val hasMore: Boolean,
        val limit: Int,
        val offset: Int,
        val totalCount: Int
)
