/*
 * Pairs a top-fixed item list and a full item list with an optional title, an offset and a
 * has-more flag.
 */
package com.naver.series.domain.model.freeserial

data class ContentsCollection(
        val topFixContentsList: List<ContentsCollectionItem>,
        val allContentsList: List<ContentsCollectionItem>,
        val title: String? = null,
        val offset: Int,
        val hasMore: Boolean
)
