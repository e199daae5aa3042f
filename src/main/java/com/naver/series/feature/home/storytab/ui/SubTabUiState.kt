/*
 * Immutable Compose state for one sub tab: its colors, main button info and section groups;
 * equality covers every constructor field, private ones included.
 */
package com.naver.series.feature.home.storytab.ui

import androidx.compose.runtime.Immutable

import com.naver.series.domain.model.contents.storytab.ContentsMainButtonInfo

@Immutable
data class SubTabUiState(
    private val subTabId: String,
    private val tabName: String,
    private val sectionCount: Int,
    val contentsMainButtonInfo: ContentsMainButtonInfo,
    val backgroundColor: String,
    val fontColor: String,
    private val themeColor: String,
    val sectionUiStateList: List<SectionUiStateGroup>,
)
