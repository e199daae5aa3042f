/*
 * Keeps a pager with two more pages than there are items, so items sit on pages 1 through
 * totalItemCount and one extra page lies at each end. The current page and tab targets are clamped
 * into that item range. The Saver stores the clamped page and the count so that a restored state
 * is rebuilt from them. totalItemCount must be at least 1, or coerceIn throws.
 */
package com.naver.series.common.ui.compose.component

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.listSaver

/**
 * 의도적으로 버퍼링을 위한 별도의 페이지를 사용하고 있기 때문에, 해당 클래스를 사용하고 있습니다.
 */
class SeriesShimmerHorizontalPagerState(
    private val startItemIndex: Int,
    private val totalItemCount: Int
) : PagerState(currentPage = startItemIndex.coerceIn(1, totalItemCount)) {
    val maxPage = totalItemCount
    override val pageCount: Int = totalItemCount + 2

    val currentPageInRange: Int
        get() = currentPage.coerceToPageRange()

    fun getPreviousPage(): Int {
        // On page 3 this returns 2, which is the tabIndex that animateToTab maps back to page 3.
        return currentPageInRange - 1
    }

    /**
     * 탭 인덱스에 해당하는 페이지로 애니메이션과 함께 이동합니다.
     */
    suspend fun animateToTab(tabIndex: Int) {
        // Tab 0 goes to page 1, and with 5 items tab 9 is clamped to page 5.
        animateScrollToPage(
            page = (tabIndex + 1).coerceToPageRange()
        )
    }

    private fun Int.coerceToPageRange(): Int {
        return this.coerceIn(1, maxPage)
    }

    companion object {
        /**
         * The in-range page is restored as startItemIndex, so a state saved while on an end page
         * comes back on the nearest item page.
         */
        val Saver: Saver<SeriesShimmerHorizontalPagerState, Any> =
            listSaver(save = { pagerState: SeriesShimmerHorizontalPagerState ->
                return@listSaver listOf(
                    pagerState.currentPageInRange,
                    pagerState.totalItemCount,
                )
            }, restore = { args ->
                SeriesShimmerHorizontalPagerState(
                    args[0] as Int,
                    args[1] as Int,
                )
            })
    }
}
