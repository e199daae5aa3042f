/*
 * Callbacks for reader page changes and for reaching a scroll end.
 */
package com.naver.series.novel.render

interface PageChangedListener {
    fun onPageChanged(bookmark: String)
    fun onEndScrolled(isLast: Boolean)
}
