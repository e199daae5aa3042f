/*
 * Holds the offset and limit of one page request as an immutable value.
 */
package com.naver.series.paging

data class PagingParameter(val offset: Int, val limit: Int)
