/*
 * Models the destiny bottom sheet as a closed set of states: Hidden, or one of three visible
 * states carrying either the nickname with genre choices or log entries, or a recommendation.
 */
package com.naver.series.common.ui.compose.component.bottomsheet.destiny

import com.naver.series.domain.model.analytics.IntegrationLog
import com.naver.series.domain.model.common.DestinyPreferGenreTypeList
import com.naver.series.domain.model.common.DestinyRecommendInfo

sealed class DestinyBottomSheetUiState {

    data object Hidden : DestinyBottomSheetUiState()

    /**
     * Only the three visible states implement this marker, so a type check separates them from
     * Hidden.
     */
    sealed interface ShowBottomSheet

    data class Onboarding(
        val nickname: String,
        val preferGenreTypeList: DestinyPreferGenreTypeList
    ) : DestinyBottomSheetUiState(), ShowBottomSheet

    data class Entry(
        val nickname: String,
        val integrationLogList: List<IntegrationLog>?
    ) : DestinyBottomSheetUiState(), ShowBottomSheet

    data class RecommendContents(
        val recommendInfo: DestinyRecommendInfo,
        val showIntroLoading: Boolean = true
    ) : DestinyBottomSheetUiState(), ShowBottomSheet

}
