package com.naver.series.home.common.ranking

/**
 * Each key's value equals its name, so renaming a constant changes the stored key.
 */
const val LIST_STATE = "LIST_STATE"
const val LIST_SCROLL_Y = "LIST_SCROLL_Y"
const val TAB_POSITION = "TAB_POSITION"
