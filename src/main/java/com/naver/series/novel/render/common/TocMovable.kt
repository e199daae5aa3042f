/*
 * Declares moves to the previous or next toc entry.
 */
package com.naver.series.novel.render.common

interface TocMovable {
    fun moveToPrevToc()
    fun moveToNextToc()
}
