package com.naver.series.home.novel.webnovel

/**
 * Lookups match on these string values, so changing one orphans data stored under the old value.
 */
const val LIST_SCROLL_Y = "LIST_SCROLL_Y"
const val LIST_STATE = "LIST_STATE"
const val STATE_SUBMENU_ANCHOR_POSITION = "submenu_anchor_position"
const val TAB_POSITION = "TAB_POSITION"
