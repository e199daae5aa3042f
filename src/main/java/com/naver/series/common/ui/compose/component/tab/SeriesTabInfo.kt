/*
 * Holds one tab's label, plus an optional drawable resource id and that icon's accessibility
 * description.
 */
package com.naver.series.common.ui.compose.component.tab

data class SeriesTabInfo(
    val name: String,
    val icon: Int? = null,
    val iconContentDescription: String? = null,
)
