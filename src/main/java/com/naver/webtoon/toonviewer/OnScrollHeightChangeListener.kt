/*
 * Callback contract reporting a new total scroll height in pixels.
 */
package com.naver.webtoon.toonviewer

interface OnScrollHeightChangeListener {
    fun onScrollHeightChanged(newScrollHeight: Int)
}
