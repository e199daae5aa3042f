/*
 * Identifies a page by toc entry and page index within that entry.
 */
package com.naver.series.novel.render.curl

internal data class Page(
    val toc: Int,
    val index: Int,
    val endOfTocEntry: Boolean,
) {
    fun isFirst(): Boolean = toc == 0 && index == 0
}
