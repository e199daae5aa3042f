/*
 * Models the three states of the churn bottom sheet: closed, one recommendation, or a remind
 * recommendation paired with a switch recommendation. Because the interface is sealed, a `when`
 * over it must handle every case.
 */
package com.naver.series.common.ui.compose.component.bottomsheet.churn

import com.naver.series.domain.model.analytics.IntegrationLog
import com.naver.series.domain.model.recommend.ContentsChurn

sealed interface ContentsChurnBottomSheetUiState {
    /**
     * Hidden carries no data, so one shared object stands for the closed sheet.
     */
    data object Hidden : ContentsChurnBottomSheetUiState

    data class SwitchOnly(
        val title: String,
        val description: String?,
        val recommendInfo: ContentsChurn.RecommendInfo,
        val integrationLogList: List<IntegrationLog>?
    ) : ContentsChurnBottomSheetUiState

    /**
     * Both recommendations share one title and one nullable log list.
     */
    data class RemindWithSwitch(
        val title: String,
        val switch: ContentsChurn.RecommendInfo,
        val remind: ContentsChurn.RecommendInfo,
        val integrationLogList: List<IntegrationLog>?
    ) : ContentsChurnBottomSheetUiState
}
