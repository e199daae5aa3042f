package com.naver.series.common.ui.viewer

import com.naver.series.common.ui.viewer.state.ViewerDidFullyScrolledUiState

/**
 * 뷰어가 끝까지 스크롤된 상태와 관련한 상태를 갱신하기 위한 단일 suspend 함수입니다.
 */
internal suspend fun updateDidFullyScrolledState(
    didFullyScrolled: Boolean,
    viewModel: ViewerViewModel,
) {
    // Only the first transition out of NotYet is recorded.
    if (didFullyScrolled) {
        // A false input, or a state already past NotYet, leaves it unchanged. The recorded state
        // always carries false.
        if (viewModel.didFullyScrolled.value == ViewerDidFullyScrolledUiState.NotYet) {
            viewModel.didFullyScrolled.emit(ViewerDidFullyScrolledUiState.DidFullyScrolled(false))
        }
    }
}
