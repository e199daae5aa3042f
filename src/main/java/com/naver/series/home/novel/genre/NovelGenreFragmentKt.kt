/*
 * Bundle keys for the genre list's saved position and scroll offset.
 */
package com.naver.series.home.novel.genre

const val LIST_STATE = "LIST_STATE"

const val LIST_SCROLL_Y = "LIST_SCROLL_Y"
