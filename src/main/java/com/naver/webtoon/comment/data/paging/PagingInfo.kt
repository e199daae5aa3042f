/*
 * Groups a load key, previous and next page sizes, and page number.
 */
package com.naver.webtoon.comment.data.paging

internal data class PagingInfo(
    val loadKey: String?,
    val prevSize: Int,
    val nextSize: Int,
    val pageNo: Long
)
