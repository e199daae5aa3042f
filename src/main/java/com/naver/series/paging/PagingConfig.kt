/*
 * Paging settings, by default starting at offset 0 with limit 30.
 */
package com.naver.series.paging

data class PagingConfig(val startOffset: Int = 0, val limit: Int = 30)
