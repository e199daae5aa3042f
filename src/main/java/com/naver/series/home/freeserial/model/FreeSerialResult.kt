/*
 * Holds one page of free serial items plus offset, limit and hasMore paging values.
 */
package com.naver.series.home.freeserial.model

data class FreeSerialResult(
    val contentsList: List<FreeSerialItem>,
    val offset: Int,
    val limit: Int,
    val hasMore: Boolean
)
