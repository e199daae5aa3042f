/*
 * Converts each kind of story-tab section into its matching SectionUiStateGroup, wrapping every
 * component in one per-item UI state that also carries the sub tab's theme colour. Banner,
 * main-contents, sub-contents and video sections attach the section title to their first item
 * only, while image sections number their items by position instead.
 */
package com.naver.series.home.novel.storytab.ui

import com.naver.series.home.novel.storytab.model.StoryTabBanner
import com.naver.series.home.novel.storytab.model.StoryTabImage
import com.naver.series.home.novel.storytab.model.StoryTabMainContents
import com.naver.series.home.novel.storytab.model.StoryTabSection
import com.naver.series.home.novel.storytab.model.StoryTabSubContents
import com.naver.series.home.novel.storytab.model.StoryTabSubTab
import com.naver.series.home.novel.storytab.model.StoryTabVideo

/**
 * For a section with three banners, the result holds three BannerUiState entries: the first with
 * sectionTitle, the other two with null; an empty componentList gives an empty group.
 */
internal fun StoryTabSection.StoryTabBannerSection.mapToUiState(subTab: StoryTabSubTab): SectionUiStateGroup.BannerGroup {
    return SectionUiStateGroup.BannerGroup(componentList.mapIndexed { index, item ->
        SubTabSectionUiState.BannerUiState(
            banner = item,
            sectionTitle = sectionTitle.takeIf { index == 0 },
            subTab.themeColorForSubTab
        )
    })
}

/**
 * Images get no title; imageNo is the zero-based index in componentList, so the third image gets
 * 2.
 */
internal fun StoryTabSection.StoryTabImageSection.mapToUiState(subTab: StoryTabSubTab): SectionUiStateGroup.ImageGroup {
    return SectionUiStateGroup.ImageGroup(componentList.mapIndexed { index, item ->
        SubTabSectionUiState.ImageUiState(
            storyTabImage = item,
            imageNo = index,
            themeColor = subTab.themeColorForSubTab
        )
    })
}

/**
 * Same first-item title rule as banners; the theme colour is passed positionally as the third
 * argument.
 */
internal fun StoryTabSection.StoryTabMainContentsSection.mapToUiState(subTab: StoryTabSubTab): SectionUiStateGroup.MainContentsGroup {
    return SectionUiStateGroup.MainContentsGroup(componentList.mapIndexed { index, item ->
        SubTabSectionUiState.MainContentsUiState(
            mainContents = item,
            sectionTitle = sectionTitle.takeIf { index == 0 },
            subTab.themeColorForSubTab
        )
    })
}

internal fun StoryTabSection.StoryTabSubContentsSection.mapToUiState(subTab: StoryTabSubTab): SectionUiStateGroup.SubContentsGroup {
    return SectionUiStateGroup.SubContentsGroup(componentList.mapIndexed { index, item ->
        SubTabSectionUiState.SubContentsUiState(
            subContents = item,
            sectionTitle = sectionTitle.takeIf { index == 0 },
            subTab.themeColorForSubTab
        )
    })
}

/**
 * Videos follow the same first-item title rule.
 */
internal fun StoryTabSection.StoryTabVideoSection.mapToUiState(subTab: StoryTabSubTab): SectionUiStateGroup.VideoGroup {
    return SectionUiStateGroup.VideoGroup(componentList.mapIndexed { index, item ->
        SubTabSectionUiState.VideoUiState(
            video = item,
            sectionTitle = sectionTitle.takeIf { index == 0 },
            subTab.themeColorForSubTab
        )
    })
}
