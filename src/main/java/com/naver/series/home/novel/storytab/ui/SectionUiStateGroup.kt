/*
 * Wraps lists of same-kind SubTabSectionUiState items into one sealed group type per kind, so a
 * when over SectionUiStateGroup can cover every case without an else branch.
 */
package com.naver.series.home.novel.storytab.ui

sealed interface SectionUiStateGroup {
    /**
     * Singleton that holds no list, unlike every other group here.
     */
    object UndefinedSectionGroup : SectionUiStateGroup

    data class MainContentsGroup(
        val mainContentsGroup: List<SubTabSectionUiState.MainContentsUiState>
    ) :
        SectionUiStateGroup

    data class SubContentsGroup(
        val subContentsGroup: List<SubTabSectionUiState.SubContentsUiState>
    ) :
        SectionUiStateGroup

    data class VideoGroup(val videoGroup: List<SubTabSectionUiState.VideoUiState>) :
        SectionUiStateGroup

    data class BannerGroup(val bannerGroup: List<SubTabSectionUiState.BannerUiState>) :
        SectionUiStateGroup

    data class ImageGroup(val imageGroup: List<SubTabSectionUiState.ImageUiState>) :
        SectionUiStateGroup
}
