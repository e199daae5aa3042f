/*
 * Carries offsets, counts and visible-position state for paging. The previous visible positions
 * default to Int.MIN_VALUE and Int.MAX_VALUE, and hasMore defaults to null.
 */
package com.naver.series.paging

data class PagingParameters(
    val offsetForAfter: Int,
    val offsetForBefore: Int,
    val hasMore: Boolean? = null,
    val pagingItemTotalCount: Int = 0,
    val placeHolderEnabled: Boolean = false,
    val firstVisibleItemPosition: Int = 0,
    val prevFirstVisibleItemPosition: Int = Int.MIN_VALUE,
    val prevLastVisibleItemPosition: Int = Int.MAX_VALUE,
    val prevLoadPosition: Int,
)
