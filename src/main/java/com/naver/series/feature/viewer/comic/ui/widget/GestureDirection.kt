/*
 * Tap zones and swipe directions reported by the comic viewer gesture listener.
 */
package com.naver.series.feature.viewer.comic.ui.widget

enum class GestureDirection {
    PAGE_EDGE_LEFT, PAGE_EDGE_RIGHT, PAGE_EDGE_CENTER, PAGE_EDGE_TOP, PAGE_EDGE_BOTTOM, SWIPE_RIGHT_TO_LEFT, SWIPE_LEFT_TO_RIGHT, SWIPE_BOTTOM_TO_TOP
}
