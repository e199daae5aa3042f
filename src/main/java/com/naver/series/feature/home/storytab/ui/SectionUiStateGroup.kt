package com.naver.series.feature.home.storytab.ui

/**
 * One section of a story sub tab: the items of a single [SubTabSectionUiState] kind, laid out
 * together by the screen.
 */
sealed interface SectionUiStateGroup {

    data object UndefinedSectionGroup : SectionUiStateGroup

    data class MainContentsGroup(val items: List<SubTabSectionUiState.MainContentsUiState>) : SectionUiStateGroup

    data class SubContentsGroup(val items: List<SubTabSectionUiState.SubContentsUiState>) : SectionUiStateGroup

    data class VideoGroup(val items: List<SubTabSectionUiState.VideoUiState>) : SectionUiStateGroup

    data class BannerGroup(val items: List<SubTabSectionUiState.BannerUiState>) : SectionUiStateGroup

    data class ImageGroup(val items: List<SubTabSectionUiState.ImageUiState>) : SectionUiStateGroup
}
