/*
 * Callbacks for scroll start, each dx/dy movement, and scroll end.
 */
package com.naver.webtoon.toonviewer

interface ScrollEvent {
    fun onScrollStart()
    fun onScrolled(dx: Int, dy: Int)
    fun onScrollEnd()
}
