/*
 * Orbit reducer that hides the toon thumbnail dialog by copying the state with show set to false,
 * keeping the dialog's painter and callbacks unchanged.
 */
package com.naver.webtoon.comment.presenter.ui.commentaction

import org.orbitmvi.orbit.syntax.IntentContext

/**
 * 웹툰 본문 이동 확인 다이얼로그를 숨기는 리듀서.
 */
internal object HideToonThumbnailDialogReducer :
    (IntentContext<CommentActionViewModel.UiState>) -> CommentActionViewModel.UiState {
    override fun invoke(context: IntentContext<CommentActionViewModel.UiState>): CommentActionViewModel.UiState =
        context.state.copy(
            toonThumbnailDialogUiModel = context.state.toonThumbnailDialogUiModel.copy(show = false),
        )
}
