/*
 * Renders one story tab banner item for preview. content() wraps the held banner in a
 * BannerUiState with a fixed title and background, then hands it to showBannerItem with a fixed
 * text color and two callbacks.
 */
package com.naver.series.feature.home.storytab.compose

import androidx.compose.runtime.Composable
import com.naver.series.domain.model.contents.storytab.StoryTabBanner
import com.naver.series.feature.home.storytab.ui.SubTabSectionUiState

/**
 * StoryTab 배너 항목 미리보기입니다.
 *
 * 클릭 콜백은 모두 no-op으로 둡니다.
 */
class PreviewStoryTabBannerItemContent(private val banner: StoryTabBanner) {

    private fun onBannerTextClick(link: String?, bannerList: List<StoryTabBanner>?) {}

    private fun onBannerListClick(bannerList: List<StoryTabBanner>?) {}

    @Composable
    fun content() {
        val uiState = SubTabSectionUiState.BannerUiState(
            banner = banner,
            titleText = "이벤트",
            backgroundColorHex = "FFFFFF"
        )

        // Both lambdas pass their arguments unchanged to the private methods above, whose bodies
        // are empty, so tapping the banner or the list in the preview does nothing.
        showBannerItem(
            uiState = uiState,
            textColorHex = "000000",
            onBannerClick = { link, bannerList -> onBannerTextClick(link, bannerList) },
            onBannerListClick = { bannerList -> onBannerListClick(bannerList) }
        )
    }

}
