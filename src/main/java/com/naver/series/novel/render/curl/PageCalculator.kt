/*
 * Tracks page counts per toc entry and steps between pages across entry boundaries. pageCounts
 * assumes 1 page per entry until pageCountChanged reports a count. tocPageCounts holds only
 * reported counts.
 */
package com.naver.series.novel.render.curl

class PageCalculator(totalToc: Int) {
    private val tocPageCounts = mutableMapOf<Int, Int>()
    private val pageCounts = Array(totalToc) { 1 }

    fun getTotalPage() = pageCounts.sum()

    fun nextPage(page: Page): Page? {
        val tocPageCount = pageCounts.getOrNull(page.toc)

        return when {
            tocPageCount != null && page.index + 1 < tocPageCount -> {
                Page(page.toc, page.index + 1, false)
            }
            pageCounts.getOrNull(page.toc + 1) != null -> {
                Page(page.toc + 1, 0, false)
            }
            else -> null
        }
    }

    /**
     * Example: with counts [3,5,2], position (2,1) gives 3+5+1 = 9.
     */
    fun position(tocIndex: Pair<Int, Int>): Int {
        var position = 0

        (0 until tocIndex.first)
            .forEach { position += pageCounts[it] }

        return position + tocIndex.second
    }

    fun pageCountChanged(tocIndex: Int, totalPage: Int) {
        pageCounts[tocIndex] = totalPage
        tocPageCounts[tocIndex] = totalPage
    }

    fun tocPages(toc: Int): Int? {
        return tocPageCounts[toc]
    }

    fun prevPage(page: Page): Page? {
        // An endOfTocEntry page resolves to its entry's last page, or to 0 if that count is
        // unknown.
        val index = if (page.endOfTocEntry) (
            tocPageCounts[page.toc]?.minus(1) ?: 0
        ) else page.index
        val tocPageCount = pageCounts.getOrNull(page.toc)

        return when {
            index > 0 && tocPageCount != null -> Page(page.toc, index - 1, false)
            // Stepping back lands on the previous entry's last page, flagged endOfTocEntry, with
            // index -1 if that entry's count was never reported.
            pageCounts.getOrNull(page.toc - 1) != null -> Page(
                page.toc - 1,
                (tocPageCounts[page.toc - 1]?.minus(1) ?: -1),
                true
            )
            else -> null
        }
    }

    fun validate(page: Page): Boolean {
        if (page.toc < 0) {
            return false
        }
        // Negative indexes pass only for endOfTocEntry pages, matching the -1 that prevPage can
        // produce.
        if (!page.endOfTocEntry && page.index < 0) {
            return false
        }

        val lastPage = pageCounts.getOrNull(page.toc)
        return lastPage != null && page.index < lastPage
    }
}
