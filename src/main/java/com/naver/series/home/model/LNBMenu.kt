/*
 * Holds one menu entry as six required, non-null strings, with no defaults or checks.
 */
package com.naver.series.home.model

data class LNBMenu(
    val menuType: String,
    val menuValue: String,
    val sectionType: String,
    val menuTitle: String,
    val ndsAppEventCategory: String,
    val ndsAppEventScreenName: String
)
