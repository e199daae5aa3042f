/*
 * Internal string keys gathered in one place, so that every reader and writer of a key uses the
 * same spelling.
 */
package com.naver.series.home.comic

internal const val ARG_COMIC_CATEGORY = "category"
internal const val LIST_SCROLL_Y = "LIST_SCROLL_Y"
internal const val TAB_POSITION = "TAB_POSITION"
internal const val STATE_SUBMENU_ANCHOR_POSITION = "submenu_anchor_position"
internal const val LIST_STATE = "LIST_STATE"
