/*
 * Holds one emitted popup state: a result, an error, or raw popup data.
 */
package com.naver.series.common.ui.viewer

import com.naver.series.domain.model.viewer.FortunePopupResult

data class RewardFortuneUiState(
    val popupResult: FortunePopupResult? = null,
    val error: Exception? = null,
    val popupData: String? = null
)
