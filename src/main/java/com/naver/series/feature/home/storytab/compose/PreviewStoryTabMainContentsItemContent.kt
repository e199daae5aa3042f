/*
 * Renders one main contents item on a light background for preview. content() wraps the held
 * mainContents in a MainContentsUiState with a fixed title and background. It then calls
 * showMainContentsItem with a fixed text color, section top padding turned off and four callbacks.
 * Each callback forwards to a private method with an empty body, so clicks, selection and follow
 * toggles in the preview have no effect.
 */
package com.naver.series.feature.home.storytab.compose

import androidx.compose.runtime.Composable
import com.naver.series.domain.model.contents.storytab.StoryTabMainContents
import com.naver.series.feature.home.storytab.ui.SubTabSectionUiState

/**
 * StoryTab 메인 컨텐츠 항목 미리보기입니다. (밝은 배경)
 *
 * 클릭 콜백은 모두 no-op으로 둡니다.
 */
class PreviewStoryTabMainContentsItemContent(private val mainContents: StoryTabMainContents) {

    private fun onMainContentsClick(contentsNo: Int, mainContentsList: List<StoryTabMainContents>?) {}

    private fun onMainContentsListClick(mainContentsList: List<StoryTabMainContents>?) {}

    private fun onMainContentsSelect(mainContentsUiState: SubTabSectionUiState.MainContentsUiState) {}

    /**
     * Receives the item index, the follow flag and the list. The body is empty, so a toggle in the
     * preview is not stored anywhere.
     */
    private fun onMainContentsToggle(index: Int, isFollow: Boolean, mainContentsList: List<StoryTabMainContents>?) {}

    @Composable
    fun content() {
        val uiState = SubTabSectionUiState.MainContentsUiState(
            mainContents = mainContents,
            titleText = "7명의 범사냥꾼 바로 보기!",
            backgroundColorHex = "FFFFFF"
        )

        showMainContentsItem(
            uiState = uiState,
            textColorHex = "000000",
            isSectionTopPadding = false,
            onMainContentsClick = { contentsNo, list -> onMainContentsClick(contentsNo, list) },
            onMainContentsListClick = { list -> onMainContentsListClick(list) },
            onMainContentsSelect = { mainContentsUiState -> onMainContentsSelect(mainContentsUiState) },
            onMainContentsToggle = { index, isFollow, list -> onMainContentsToggle(index, isFollow, list) }
        )
    }

}
