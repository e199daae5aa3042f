/*
 * Passes each popup sequence the view model emits to a collector that is built with the view model
 * and both popup states.
 */
package com.naver.series.feature.contents.home.single

import androidx.compose.runtime.MutableState
import com.naver.series.feature.contents.home.ContentsHomeViewModel

/**
 * 팝업 시퀀스 수집
 */
internal suspend fun collectPopupSequence(
    viewModel: ContentsHomeViewModel,
    state: MutableState<GetPopupResponse?>,
    otherState: MutableState<GetPopupResponse?>
) {
    viewModel.popupSequenceFlow.collect(popupSequenceCollector(viewModel, state, otherState))
}
