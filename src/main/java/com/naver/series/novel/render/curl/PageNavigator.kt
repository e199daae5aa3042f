/*
 * Tracks the current page and one staged page. prepareNext and preparePrev stage the calculator's
 * neighbour, and updateMotionPage stages any given page. submit makes the staged page current and
 * then clears it.
 */
package com.naver.series.novel.render.curl

class PageNavigator(private val pageCalculator: PageCalculator) {
    fun totalPage() = pageCalculator.totalPage

    private var pendingPage: Page? = null
    var currentPage: Page = Page(0, 0, false)

    /**
     * Both checks ask the calculator on each call and ignore any staged page.
     */
    fun canMoveToNext() = pageCalculator.nextPage(currentPage) != null
    fun canMoveToPrev() = pageCalculator.prevPage(currentPage) != null
    fun hasCurrentTocPages() = pageCalculator.tocPages(currentPage.toc) != null

    fun moveToPage(toc: Int, index: Int) {
        currentPage = Page(toc, index, false)
    }

    fun prepareNext(): Page? {
        return pageCalculator.nextPage(currentPage)?.also {
            pendingPage = it
        }
    }

    fun preparePrev(): Page? {
        return pageCalculator.prevPage(currentPage)?.also {
            pendingPage = it
        }
    }

    /**
     * With nothing staged, the current page stays unchanged.
     */
    fun submit() {
        pendingPage?.let {
            currentPage = it
        }
        pendingPage = null
    }

    fun updateMotionPage(page: Page) {
        pendingPage = page
    }
}
