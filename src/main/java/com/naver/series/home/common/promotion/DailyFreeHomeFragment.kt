package com.naver.series.home.common.promotion

/**
 * Key strings. Changing one stops lookups of data stored under the old key.
 */
const val LIST_STATE = "LIST_STATE"
const val LIST_SCROLL_Y = "LIST_SCROLL_Y"
const val TAB_POSITION = "TAB_POSITION"
const val STATE_SUBMENU_ANCHOR_POSITION = "submenu_anchor_position"
