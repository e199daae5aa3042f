/*
 * Renders one main contents item on a dark background for preview. It matches the light variant
 * except for the title text, the background hex and the text color hex. content() builds a
 * MainContentsUiState from the held mainContents and passes it to showMainContentsItem with
 * section top padding turned off. All four callbacks end in private methods with empty bodies, so
 * interaction in the preview changes nothing.
 */
package com.naver.series.feature.home.storytab.compose

import androidx.compose.runtime.Composable
import com.naver.series.domain.model.contents.storytab.StoryTabMainContents
import com.naver.series.feature.home.storytab.ui.SubTabSectionUiState

/**
 * StoryTab 메인 컨텐츠 항목 미리보기입니다. (어두운 배경)
 *
 * 클릭 콜백은 모두 no-op으로 둡니다.
 */
class PreviewStoryTabMainContentsItemDarkContent(private val mainContents: StoryTabMainContents) {

    private fun onMainContentsClick(contentsNo: Int, mainContentsList: List<StoryTabMainContents>?) {}

    private fun onMainContentsListClick(mainContentsList: List<StoryTabMainContents>?) {}

    private fun onMainContentsSelect(mainContentsUiState: SubTabSectionUiState.MainContentsUiState) {}

    private fun onMainContentsToggle(index: Int, isFollow: Boolean, mainContentsList: List<StoryTabMainContents>?) {}

    @Composable
    fun content() {
        val uiState = SubTabSectionUiState.MainContentsUiState(
            mainContents = mainContents,
            titleText = "인기 작품 모아보기",
            backgroundColorHex = "1A1A1A"
        )

        // The text color hex is set apart from the background hex in the state above. If either
        // one is changed, the other must be kept in step with it.
        showMainContentsItem(
            uiState = uiState,
            textColorHex = "FFFFFF",
            isSectionTopPadding = false,
            onMainContentsClick = { contentsNo, list -> onMainContentsClick(contentsNo, list) },
            onMainContentsListClick = { list -> onMainContentsListClick(list) },
            onMainContentsSelect = { mainContentsUiState -> onMainContentsSelect(mainContentsUiState) },
            onMainContentsToggle = { index, isFollow, list -> onMainContentsToggle(index, isFollow, list) }
        )
    }

}
