/*
 * Models the end popup as Idle, PopupShowing or PopupHiding. PopupShowing holds identifiers,
 * optional banners and a time, and derives from them whether each banner is still active.
 */
package com.naver.series.common.ui.viewer.state

import com.naver.series.domain.model.viewer.end.ViewerEndPromotionBanner
import com.naver.series.domain.model.viewer.end.ViewerEndRecommendBanner

sealed class ViewerEndPopupUiState {
    data object Idle : ViewerEndPopupUiState()

    data class PopupShowing(
        val contentsNo: Int,
        val volumeNo: Int,
        val promotionBanner: ViewerEndPromotionBanner?,
        val recommendBanner: ViewerEndRecommendBanner?,
        val hasConcernSuggestion: Boolean,
        val currentTime: Long
    ) : ViewerEndPopupUiState() {
        /**
         * A banner is active only when it is present and its exposeEndDate is strictly after
         * currentTime; an end of 1000 with a time of 1000 gives false.
         */
        val recommendBannerActive = recommendBanner?.let { it.exposeEndDate > currentTime } ?: false
        val promotionBannerActive = promotionBanner?.let { it.exposeEndDate > currentTime } ?: false
    }

    data object PopupHiding : ViewerEndPopupUiState()
}
