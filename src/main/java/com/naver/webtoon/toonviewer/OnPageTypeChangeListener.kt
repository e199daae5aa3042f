/*
 * Callback contract for page selection by position and page state changes.
 */
package com.naver.webtoon.toonviewer

interface OnPageTypeChangeListener {
    fun onPageSelected(position: Int)
    fun onPageStateChanged(state: Int)
}
