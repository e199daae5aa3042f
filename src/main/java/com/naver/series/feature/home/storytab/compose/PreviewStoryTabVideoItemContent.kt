/*
 * Renders one video item for preview. content() wraps the held video in a VideoUiState with a
 * fixed title and background and calls showVideoItem with a fixed text color.
 */
package com.naver.series.feature.home.storytab.compose

import android.view.View
import androidx.compose.runtime.Composable
import com.naver.series.domain.model.contents.storytab.StoryTabVideo
import com.naver.series.feature.home.storytab.ui.SubTabSectionUiState

/**
 * StoryTab 영상 항목 미리보기입니다.
 *
 * 클릭 콜백은 모두 no-op으로 둡니다.
 */
class PreviewStoryTabVideoItemContent(private val video: StoryTabVideo) {

    /**
     * Besides the list, this handler receives the clicked View and a non-null link. Its body is
     * empty, so nothing happens in this handler when a video is tapped in the preview.
     */
    private fun onVideoClick(view: View, link: String, videoList: List<StoryTabVideo>?) {}

    private fun onVideoListClick(videoList: List<StoryTabVideo>?) {}

    @Composable
    fun content() {
        val uiState = SubTabSectionUiState.VideoUiState(
            video = video,
            titleText = "관련 영상",
            backgroundColorHex = "FFFFFF"
        )

        showVideoItem(
            uiState = uiState,
            textColorHex = "000000",
            onVideoClick = { view, link, videoList -> onVideoClick(view, link, videoList) },
            onVideoListClick = { videoList -> onVideoListClick(videoList) },
        )
    }

}
