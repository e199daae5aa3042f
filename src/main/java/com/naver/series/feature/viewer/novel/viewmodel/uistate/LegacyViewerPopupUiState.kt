/*
 * Popup state for the legacy viewer: loading, invalid, hidden or showing, where only the showing
 * state carries banner data.
 */
package com.naver.series.feature.viewer.novel.viewmodel.uistate

import com.naver.series.domain.model.viewer.end.ViewerEndPromotionBanner
import com.naver.series.domain.model.viewer.end.ViewerEndRecommendBanner

sealed interface LegacyViewerPopupUiState {

    data object Initializing : LegacyViewerPopupUiState

    data object InvalidPopup : LegacyViewerPopupUiState

    data object PopupHiding : LegacyViewerPopupUiState

    data class PopupShowing(
        val contentsNo: Int,
        val volumeNo: Int,
        val promotionBanner: ViewerEndPromotionBanner?,
        val recommendBanner: ViewerEndRecommendBanner?,
        val hasConcernSuggestion: Boolean,
        val currentTime: Long
    ) : LegacyViewerPopupUiState {

        /**
         * Computed once at construction, and strictly after currentTime: a banner whose
         * exposeEndDate equals currentTime is hidden; promotionVisible follows the same rule.
         */
        val recommendVisible: Boolean =
            recommendBanner != null && recommendBanner.exposeEndDate > currentTime

        val promotionVisible: Boolean =
            promotionBanner != null && promotionBanner.exposeEndDate > currentTime
    }
}
