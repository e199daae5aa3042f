/*
 * Pager state for a looping carousel that offers thirty cycles of the items and starts ten cycles
 * in, so swipes can go either way while currentPageIndex maps any page back to an item. Example: 5
 * items with start 2 give initial page 52 of 150, and index 52 % 5 = 2.
 */
package com.naver.series.common.ui.compose.component

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.listSaver

// 가로 캐러셀용 무한 페이징 Pager State
class SeriesInfiniteHorizontalPagerState(
    startItemIndex: Int,
    val itemCount: Int,
) : PagerState(itemCount * 10 + startItemIndex) {
    private val startIndex = startItemIndex
    val loopedPageCount = itemCount * 10
    private val maxPageCount = itemCount * 30

    /** 현재 Pager Index 를 전체 아이템 갯수로 나눈 나머지를 반환한다 */
    val currentPageIndex: Int
        get() {
            // Zero items return 0 instead of taking a modulo by zero.
            return if (itemCount > 0) currentPage % itemCount else 0
        }

    companion object {
        private val SAVER =
            run {
                // Restoring keeps only the item index, so the pager comes back in the tenth cycle.
                listSaver<SeriesInfiniteHorizontalPagerState, Int>(
                    save = { state -> listOf(state.currentPageIndex, state.itemCount) },
                    restore = { saved -> SeriesInfiniteHorizontalPagerState(saved[0], saved[1]) },
                )
            }

        fun saver(): Saver<SeriesInfiniteHorizontalPagerState, Any> = SAVER
    }

    override val pageCount: Int get() = maxPageCount
}
