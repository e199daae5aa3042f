/*
 * Builds a SubTabUiState from a StoryTabSubTab, copying its fields and sending each section to its
 * per-type mapper.
 */
package com.naver.series.home.novel.storytab.ui

import com.naver.series.home.novel.storytab.model.StoryTabSection
import com.naver.series.home.novel.storytab.model.StoryTabSubTab

/**
 * The sub tab itself is passed into each mapper so items pick up its theme colour; the group list
 * keeps section order.
 */
internal fun StoryTabSubTab.mapToUiState(): SubTabUiState {
    return SubTabUiState(
        subTabId = subTabId,
        tabName = subTabId,
        sectionCount = sectionCount,
        contentsMainButtonInfo = contentsMainButtonInfo,
        backgroundColor = backgroundColorForSubTab,
        fontColor = fontColorForSubTab,
        themeColor = themeColorForSubTab,
        sectionUiStateList = sectionList.map { section ->
            when (section) {
                is StoryTabSection.StoryTabBannerSection -> section.mapToUiState(this)
                is StoryTabSection.StoryTabImageSection -> section.mapToUiState(this)
                is StoryTabSection.StoryTabMainContentsSection -> section.mapToUiState(this)
                is StoryTabSection.StoryTabSubContentsSection -> section.mapToUiState(this)
                is StoryTabSection.StoryTabVideoSection -> section.mapToUiState(this)
                // Undefined is matched by equality and maps to a fixed placeholder group, so it
                // still takes one slot.
                StoryTabSection.Undefined -> SectionUiStateGroup.UndefinedSectionGroup
            }
        }
    )
}
