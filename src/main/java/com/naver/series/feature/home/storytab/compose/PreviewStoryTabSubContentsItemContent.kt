/*
 * Renders one sub contents item for preview by wrapping the held subContents in a
 * SubContentsUiState with a fixed title and background, then passing it to showSubContentsItem.
 * The item gets a fixed text color and has section top padding turned off. Both click callbacks
 * forward their arguments to private methods with empty bodies.
 */
package com.naver.series.feature.home.storytab.compose

import androidx.compose.runtime.Composable
import com.naver.series.domain.model.contents.storytab.StoryTabSubContents
import com.naver.series.feature.home.storytab.ui.SubTabSectionUiState

/**
 * StoryTab 서브 컨텐츠 항목 미리보기입니다.
 *
 * 클릭 콜백은 모두 no-op으로 둡니다.
 */
class PreviewStoryTabSubContentsItemContent(private val subContents: StoryTabSubContents) {

    private fun onSubContentsClick(contentsNo: Int, subContentsList: List<StoryTabSubContents>?) {}

    private fun onSubContentsListClick(subContentsList: List<StoryTabSubContents>?) {}

    @Composable
    fun content() {
        val uiState = SubTabSectionUiState.SubContentsUiState(
            subContents = subContents,
            titleText = "인기 웹소설",
            backgroundColorHex = "FFFFFF"
        )

        showSubContentsItem(
            uiState = uiState,
            textColorHex = "000000",
            isSectionTopPadding = false,
            onSubContentsClick = { contentsNo, subContentsList -> onSubContentsClick(contentsNo, subContentsList) },
            onSubContentsListClick = { subContentsList -> onSubContentsListClick(subContentsList) }
        )
    }

}
