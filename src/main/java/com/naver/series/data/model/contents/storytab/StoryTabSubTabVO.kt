/*
 * Serializable holder for one sub-tab: its id, name, sections, main button info and three color
 * strings.
 */
package com.naver.series.data.model.contents.storytab

import kotlinx.serialization.Serializable

/**
 * sectionCount is a field in its own right, not computed from sectionList, so the two may
 * disagree.
 */
@Serializable
data class StoryTabSubTabVO(
    val subTabId: String,
    val tabName: String,
    val sectionList: List<StoryTabSectionVO>,
    val sectionCount: Int,
    val contentsMainButtonInfo: ContentsMainButtonInfoVO,
    val backgroundColorForSubTab: String,
    val fontColorForSubTab: String,
    val themeColorForSubTab: String
)
