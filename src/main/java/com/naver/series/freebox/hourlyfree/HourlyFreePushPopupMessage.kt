/*
 * Holds the two text lines shown by the popup.
 */
package com.naver.series.freebox.hourlyfree

data class HourlyFreePushPopupMessage(
    val firstString: String,
    val secondString: String
)
