/*
 * Holds one page of contents search results, with its offset, limit and total count.
 */
package com.naver.series.domain.model.search

import com.naver.series.domain.model.contents.Contents

data class SearchContentsList(
    val contentsList: List<Contents>,
    val hasMore: Boolean,
    val limit: Int,
    val offset: Int,
    val totalCount: Int
)
