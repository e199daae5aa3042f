/*
 * Builds the thumb view that FastScroller adds to itself and attaches its touch listener to.
 */
package com.naver.webtoon.toonviewer.support.widget.scrollbar

import android.view.View
import android.view.ViewGroup

interface ThumbViewProvider {
    fun createThumbView(container: ViewGroup): View
}
