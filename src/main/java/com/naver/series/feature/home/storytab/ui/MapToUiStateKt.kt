/*
 * Converts a story tab's domain data into sub-tab UI state. Each domain section becomes one UI
 * group holding a state per component, and every state carries the sub-tab's theme color. Null
 * components are dropped before indexing, so the section title lands on the first non-null
 * component. Only main-contents sections use concernMap.
 */
package com.naver.series.feature.home.storytab.ui

import com.naver.series.domain.model.contents.storytab.StoryTabSection
import com.naver.series.domain.model.home.StoryTab

/**
 * The tab fields are copied one to one, and sectionList is mapped in order, so the result holds
 * exactly one group per section.
 */
fun StoryTab.Data.toSubTabUiState(concernMap: Map<Int, Boolean>): SubTabUiState {
	return SubTabUiState(
		subTabId = subTabId,
		tabName = tabName,
		sectionCount = sectionCount,
		contentsMainButtonInfo = contentsMainButtonInfo,
		backgroundColor = backgroundColorForSubTab,
		fontColor = fontColorForSubTab,
		themeColor = themeColorForSubTab,
		sectionUiStateList = sectionList.map { section ->
			when (section) {
				is StoryTabSection.StoryTabBannerSection -> {
					section.toBannerGroup(this)
				}

				is StoryTabSection.StoryTabImageSection -> {
					section.toImageGroup(this)
				}

				is StoryTabSection.StoryTabMainContentsSection -> {
					section.toMainContentsGroup(this, concernMap)
				}

				is StoryTabSection.StoryTabSubContentsSection -> {
					section.toSubContentsGroup(this)
				}

				is StoryTabSection.StoryTabVideoSection -> {
					section.toVideoGroup(this)
				}

				// Undefined is matched by equality and becomes the single UndefinedSectionGroup
				// value, so unknown sections still keep their place in the list.
				StoryTabSection.Undefined -> {
					SectionUiStateGroup.UndefinedSectionGroup
				}
			}
		},
	)
}

/**
 * Nulls are removed before mapIndexed, so for components [null, a, b] only a gets the section
 * title.
 */
fun StoryTabSection.StoryTabBannerSection.toBannerGroup(
	subTab: StoryTab.Data,
) = componentList.filterNotNull().mapIndexed { idx, component ->
	SubTabSectionUiState.BannerUiState(
		banner = component,
		// 타이틀은 섹션의 대표 인덱스에만 표시된다.
		sectionTitle = if (idx == 0) sectionTitle else null,
		themeColor = subTab.themeColorForSubTab,
	)
}.let(SectionUiStateGroup::BannerGroup)

/**
 * imageNo counts positions after nulls are dropped, so [a, null, b] gives image numbers 0 and 1.
 * Image states carry no section title.
 */
fun StoryTabSection.StoryTabImageSection.toImageGroup(
	subTab: StoryTab.Data,
) = componentList.filterNotNull().mapIndexed { idx, component ->
	SubTabSectionUiState.ImageUiState(storyTabImage = component, imageNo = idx, themeColor = subTab.themeColorForSubTab)
}.let(SectionUiStateGroup::ImageGroup)

fun StoryTabSection.StoryTabMainContentsSection.toMainContentsGroup(
	subTab: StoryTab.Data,
	concernMap: Map<Int, Boolean>,
) = componentList.filterNotNull().mapIndexed { idx, component ->
	SubTabSectionUiState.MainContentsUiState(
		mainContents = component.run {
			// A map entry overrides the component's concern flag. For example, {123 to true}
			// sets concern = true for contentsNo 123. A missing key leaves the component
			// unchanged.
			concernMap[component.contentsNo]?.let {
				// copy keeps every other field of the component and replaces only concern.
				copy(concern = it)
			} ?: component
		},
		// 타이틀은 섹션의 대표 인덱스에만 표시된다.
		sectionTitle = if (idx == 0) sectionTitle else null,
		themeColor = subTab.themeColorForSubTab,
	)
}.let(SectionUiStateGroup::MainContentsGroup)

fun StoryTabSection.StoryTabSubContentsSection.toSubContentsGroup(
	subTab: StoryTab.Data,
) = componentList.filterNotNull().mapIndexed { idx, component ->
	SubTabSectionUiState.SubContentsUiState(
		subContents = component,
		// 타이틀은 섹션의 대표 인덱스에만 표시된다.
		sectionTitle = if (idx == 0) sectionTitle else null,
		themeColor = subTab.themeColorForSubTab,
	)
}.let(SectionUiStateGroup::SubContentsGroup)

fun StoryTabSection.StoryTabVideoSection.toVideoGroup(
	subTab: StoryTab.Data,
) = componentList.filterNotNull().mapIndexed { idx, component ->
	SubTabSectionUiState.VideoUiState(
		video = component,
		// 타이틀은 섹션의 대표 인덱스에만 표시된다.
		sectionTitle = if (idx == 0) sectionTitle else null,
		themeColor = subTab.themeColorForSubTab,
	)
}.let(SectionUiStateGroup::VideoGroup)
