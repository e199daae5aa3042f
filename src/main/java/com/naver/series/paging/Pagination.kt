/*
 * Contract for a paged list controller: loading and reloading pages, jumping to a page or
 * position, and reporting current page, loaded and total counts.
 */
package com.naver.series.paging

interface Pagination {
    val pagingConfig: PagingConfig

    fun setPrefetchDistance(distance: Int)
    fun scrollToPosition(position: Int)
    fun moveToPage(page: Int)
    fun invalidate()
    fun loadData(reload: Boolean)
    fun loadNextPage()

    val currentPage: Int
    val loadedCount: Int
    val totalCount: Int
    fun notifyItemChanged(position: Int)
}
