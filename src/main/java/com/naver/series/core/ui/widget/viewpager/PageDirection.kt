/*
 * Names the two directions a page change can go: previous or next.
 */
package com.naver.series.core.ui.widget.viewpager

enum class PageDirection {
    PREV,
    NEXT
}
