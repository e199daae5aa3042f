/*
 * Scroll position of the right contents list and the search bar's pixel offset; index defaults to
 * -1, offsets to zero.
 */
package com.naver.series.feature.locker.rental

data class RightContentsScrollUiState(
    val firstVisibleItemIndex: Int = -1,
    val firstVisibleItemScrollOffset: Int = 0,
    val searchbarOffsetHeightPx: Float = 0f
)
