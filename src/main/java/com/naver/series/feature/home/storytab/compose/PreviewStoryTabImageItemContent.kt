/*
 * Renders one story tab image item for preview: content() builds an ImageUiState from the held
 * image and fixed values and passes it to showImageItem together with two callbacks.
 */
package com.naver.series.feature.home.storytab.compose

import androidx.compose.runtime.Composable
import com.naver.series.domain.model.contents.storytab.StoryTabImage
import com.naver.series.feature.home.storytab.ui.SubTabSectionUiState

/**
 * StoryTab 이미지 항목 미리보기입니다.
 *
 * 클릭 콜백은 모두 no-op으로 둡니다.
 */
class PreviewStoryTabImageItemContent(private val image: StoryTabImage) {

    private fun onImageClick(imageNo: Int, imageList: List<StoryTabImage>?) {}

    private fun onImageListClick(imageList: List<StoryTabImage>?) {}

    @Composable
    fun content() {
        val uiState = SubTabSectionUiState.ImageUiState(
            imageNo = image,
            titleText = 1,
            backgroundColorHex = "FFFFFF"
        )

        // No text color is passed here, unlike the other item previews. Both lambdas pass their
        // arguments to the private methods above, whose bodies are empty.
        showImageItem(
            uiState = uiState,
            onImageClick = { imageNo, imageList -> onImageClick(imageNo, imageList) },
            onImageListClick = { imageList -> onImageListClick(imageList) },
        )
    }

}
