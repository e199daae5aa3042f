/*
 * Renders the whole story tab screen for preview from one sub tab state. content() wraps subTab in
 * StoryTabUiState.Success and creates a StackPriorityHandlerManager. It passes both to
 * storyTabScreen along with isDarkMode set to false and one callback per interaction. Every
 * callback is a lambda that forwards its arguments to a private method with an empty body, so
 * retry, clicks, selection, follow toggles and button taps do nothing in the preview.
 */
package com.naver.series.feature.home.storytab.compose

import android.view.View
import androidx.compose.runtime.Composable
import com.naver.series.domain.model.contents.storytab.ContentsMainButtonInfo
import com.naver.series.domain.model.contents.storytab.StoryTabBanner
import com.naver.series.domain.model.contents.storytab.StoryTabImage
import com.naver.series.domain.model.contents.storytab.StoryTabMainContents
import com.naver.series.domain.model.contents.storytab.StoryTabSubContents
import com.naver.series.domain.model.contents.storytab.StoryTabVideo
import com.naver.series.feature.home.storytab.ui.StoryTabUiState
import com.naver.series.feature.home.storytab.ui.SubTabSectionUiState
import com.naver.series.feature.home.storytab.ui.SubTabUiState
import com.naver.series.navigator.StackPriorityHandlerManager

/**
 * 속탭 데이터로 StoryTabScreen 전체를 그려 보는 미리보기입니다.
 *
 * [StoryTabUiState.Success]를 그대로 넘기고, 모든 콜백은 no-op으로 둡니다.
 */
class PreviewStoryTabScreenContent(private val subTab: SubTabUiState) {

    /**
     * The handlers below match, one for one, the parameter lists of the lambdas passed to
     * storyTabScreen. If a callback there gains or loses a parameter, the matching handler and
     * lambda here must change with it.
     */
    private fun onRetry() {}
    private fun onMainContentsClick(contentsNo: Int, mainContentsList: List<StoryTabMainContents>?) {}
    private fun onMainContentsListClick(mainContentsList: List<StoryTabMainContents>?) {}
    private fun onMainContentsSelect(mainContentsUiState: SubTabSectionUiState.MainContentsUiState) {}
    private fun onMainContentsToggle(index: Int, isFollow: Boolean, mainContentsList: List<StoryTabMainContents>?) {}
    private fun onImageClick(imageNo: Int, imageList: List<StoryTabImage>?) {}
    private fun onImageListClick(imageList: List<StoryTabImage>?) {}
    /**
     * This is the only handler that also gets the clicked View, and its link is non-null. The
     * banner link, by contrast, may be null.
     */
    private fun onVideoClick(view: View, link: String, videoList: List<StoryTabVideo>?) {}
    private fun onVideoListClick(videoList: List<StoryTabVideo>?) {}
    private fun onSubContentsClick(contentsNo: Int, subContentsList: List<StoryTabSubContents>?) {}
    private fun onSubContentsListClick(subContentsList: List<StoryTabSubContents>?) {}
    private fun onBannerClick(link: String?, bannerList: List<StoryTabBanner>?) {}
    private fun onBannerListClick(bannerList: List<StoryTabBanner>?) {}
    private fun onMainButtonClick(mainButtonInfo: ContentsMainButtonInfo) {}

    @Composable
    fun content() {
        // The sub tab is passed as given, and the second argument of Success is null.
        val uiState = StoryTabUiState.Success(subTab, null)
        // The manager is created locally and is used only by handing it to storyTabScreen.
        val stackPriorityHandlerManager = StackPriorityHandlerManager()

        // isDarkMode is fixed to false, so this preview shows only the non-dark mode of the
        // screen.
        storyTabScreen(
            uiState = uiState,
            isDarkMode = false,
            onRetry = { onRetry() },
            onMainContentsClick = { contentsNo, mainContentsList -> onMainContentsClick(contentsNo, mainContentsList) },
            onMainContentsListClick = { mainContentsList -> onMainContentsListClick(mainContentsList) },
            onMainContentsSelect = { mainContentsUiState -> onMainContentsSelect(mainContentsUiState) },
            onMainContentsToggle = { index, isFollow, mainContentList -> onMainContentsToggle(index, isFollow, mainContentList) },
            onImageClick = { imageNo, imageList -> onImageClick(imageNo, imageList) },
            onImageListClick = { imageList -> onImageListClick(imageList) },
            onVideoClick = { view, link, videoList -> onVideoClick(view, link, videoList) },
            onVideoListClick = { videoList -> onVideoListClick(videoList) },
            onSubContentsClick = { contentsNo, subContentsList -> onSubContentsClick(contentsNo, subContentsList) },
            onSubContentsListClick = { subContentsList -> onSubContentsListClick(subContentsList) },
            onBannerClick = { link, bannerList -> onBannerClick(link, bannerList) },
            onBannerListClick = { bannerList -> onBannerListClick(bannerList) },
            onMainButtonClick = { mainButtonInfo -> onMainButtonClick(mainButtonInfo) },
            stackPriorityHandlerManager = stackPriorityHandlerManager
        )
    }

}
