/*
 * Drives paging of a RecyclerView from its scroll events. Building the detector starts the first
 * load. Each onScrolled call reads the first and last visible positions from a LinearLayoutManager
 * and infers a direction by comparing pagination.currentPage with the last visible position. It
 * then asks Pagination to load more near either end. After the direction branch it passes the
 * visible range back through scrollToPosition and moveToPage, so currentPage feeds the next call's
 * direction check.
 */
package com.naver.series.paging

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * recyclerview 스크롤을 감지하여 데이터를 pagination 한다.
 */
class PagingScrollDetector(
    private val adapter: BasePagingAdapter<*, *>,
    private val pagination: Pagination,
) : RecyclerView.OnScrollListener() {

    /**
     * Direction is taken from positions, not from dy, in onScrolled below.
     */
    enum class ScrollDirection {
        UP, DOWN
    }

    /**
     * Read once at construction. Both load-count formulas divide by it, so it must not be zero.
     */
    private val pageSize = pagination.pagingConfig.limit

    init {

        // Loads as soon as the detector is built, even before it is added to any RecyclerView.
        pagination.loadData(true)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // With an empty list nothing runs, not even the notifyItemChanged call below.
        if (adapter.currentList.isEmpty()) {
            return
        }
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
        if (layoutManager != null) {
            val listItemCount = recyclerView.adapter?.itemCount?.minus(1) ?: return
            // DOWN only when currentPage is below the last visible position, so an equal value
            // counts as UP.
            val scrollDirection = if (pagination.currentPage < layoutManager.findLastVisibleItemPosition()) {
                ScrollDirection.DOWN
            } else {
                ScrollDirection.UP
            }
            val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
            val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()

            pagination.notifyItemChanged(firstVisibleItemPosition)

            // When both fields hold these extreme values, the code records the range, requests one
            // next page and skips the direction logic.
            if (pagination.loadedCount == Int.MIN_VALUE && pagination.currentPage == Int.MAX_VALUE) {
                pagination.scrollToPosition(firstVisibleItemPosition)
                pagination.moveToPage(lastVisibleItemPosition)
                pagination.loadNextPage()
                return
            }
            if (pagination.currentPage != lastVisibleItemPosition) {
                when (scrollDirection) {
                    ScrollDirection.UP -> {

                        if (firstVisibleItemPosition < 0) {
                            return
                        }
                        val loadPosition = (firstVisibleItemPosition - SCROLL_THRESHOLD).coerceAtLeast(0)
                        val isErrorView = loadPosition.takeIf { it in 0 until adapter.currentList.size }?.let {
                            adapter.getItemViewType(it) == 2000
                        } ?: false
                        // Loads when the threshold position reaches the top (first visible at 15
                        // or less) or holds view type 2000. Example: loadedCount 100, first 10,
                        // pageSize 20 gives (100-10-15)/20+1 = 4 calls. A count of zero or less
                        // makes repeat do nothing.
                        if (loadPosition <= 0 || isErrorView) {
                            val loadCount =
                                ((pagination.loadedCount - firstVisibleItemPosition - SCROLL_THRESHOLD) / pageSize) + 1

                            repeat(loadCount) {
                                pagination.loadNextPage()
                            }
                        }
                    }
                    ScrollDirection.DOWN -> {
                        if (adapter.itemCount <= lastVisibleItemPosition) {
                            return
                        }

                        val loadPosition =
                            (lastVisibleItemPosition + SCROLL_THRESHOLD).coerceAtMost(adapter.itemCount - 1)
                        val isErrorView = loadPosition.takeIf { it in 0 until adapter.currentList.size }?.let {
                            adapter.getItemViewType(it) == 2000
                        } ?: false
                        // listItemCount is itemCount minus 1. With 50 items and last visible 40,
                        // 49 <= 55 makes this true.
                        val isNearListEnd = listItemCount <= lastVisibleItemPosition + SCROLL_THRESHOLD
                        if (isNearListEnd || isErrorView) {
                            if (pagination.totalCount <= lastVisibleItemPosition + SCROLL_THRESHOLD) {
                                // With totalCount 50, last visible 40 and pageSize 20:
                                // (55-50)/20+1 = 1 round. Each round reads totalCount again when
                                // it sets the prefetch distance.
                                val loadCount =
                                    ((lastVisibleItemPosition + SCROLL_THRESHOLD) - pagination.totalCount) / pageSize + 1
                                repeat(loadCount) {
                                    pagination.invalidate()
                                    pagination.setPrefetchDistance(pagination.totalCount + pageSize)
                                }
                            }

                            // Adds one more invalidate round when both conditions hold, on top of
                            // any rounds above.
                            if (isNearListEnd && isErrorView) {
                                pagination.invalidate()
                                pagination.setPrefetchDistance(pagination.totalCount + pageSize)
                            }
                        }
                    }
                }
                // Reached after either branch unless it returned early. It is skipped when
                // currentPage already equals the last visible position.
                pagination.scrollToPosition(firstVisibleItemPosition)
                pagination.moveToPage(lastVisibleItemPosition)
            }
        }
    }

    companion object {
        // Number of items ahead of the visible range at which further loading is triggered
        private const val SCROLL_THRESHOLD = 15
    }
}
