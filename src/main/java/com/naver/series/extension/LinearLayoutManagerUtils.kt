/*
 * Scrolls a linear list so that a given item sits near the vertical middle of the view.
 */
package com.naver.series.extension

import androidx.recyclerview.widget.LinearLayoutManager

fun LinearLayoutManager.scrollToMiddlePosition(volumeIndex: Int) {
    val screenMiddleHeight = height / 2
    scrollToPositionWithOffset(
        volumeIndex,
        screenMiddleHeight - findViewByPosition(
            findFirstVisibleItemPosition()
        ).let { it?.height?.div(2) ?: 0 }
    )
}
