/*
 * Models the viewer popup as initializing, invalid or showing; the showing state checks each
 * banner's exposure end date against the supplied currentTime.
 */
package com.naver.series.viewer.ui.state

import com.naver.series.viewer.model.ViewerEndPromotionBannerResponseData
import com.naver.series.viewer.model.ViewerEndRecommendBannerResponseData

sealed interface ViewerPopupUiState {
    object Initializing : ViewerPopupUiState

    object InvalidPopup : ViewerPopupUiState
    data class PopupShowing(
        val contentsNo: Int,
        val volumeNo: Int,
        val promotionBanner: ViewerEndPromotionBannerResponseData? = null,
        val recommendBanner: ViewerEndRecommendBannerResponseData? = null,
        val hasConcernSuggestion: Boolean,
        val currentTime: Long
    ) : ViewerPopupUiState {
        /**
         * This is computed once from currentTime, so it does not change as time passes. An end
         * date equal to currentTime counts as expired.
         */
        val hasValidRecommendBanner: Boolean = recommendBanner != null && recommendBanner.exposeEndDate > currentTime
        val hasValidPromotionBanner: Boolean = promotionBanner?.let { it.exposeEndDate > currentTime } ?: false
    }
}
