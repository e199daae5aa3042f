/*
 * Holds one sub tab's display data: identifiers, colours, main-button info and its section groups
 * in source order.
 */
package com.naver.series.home.novel.storytab.ui

import com.naver.series.home.novel.storytab.model.ContentsMainButtonInfo

internal data class SubTabUiState(
    val subTabId: String,
    val tabName: String,
    val sectionCount: Int,
    val contentsMainButtonInfo: ContentsMainButtonInfo,
    val backgroundColor: String,
    val fontColor: String,
    val themeColor: String,
    val sectionUiStateList: List<SectionUiStateGroup>
)
