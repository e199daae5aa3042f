/*
 * Orbit reducer that returns a copy of the UI state in which only the creator bottom sheet's show
 * flag is false, so its items and callbacks stay.
 */
package com.naver.webtoon.comment.presenter.ui.commentaction

import org.orbitmvi.orbit.syntax.IntentContext

internal object HideCreatorBottomSheetReducer :
    (IntentContext<CommentActionViewModel.UiState>) -> CommentActionViewModel.UiState {
    override fun invoke(context: IntentContext<CommentActionViewModel.UiState>): CommentActionViewModel.UiState =
        context.state.copy(
            creatorBottomSheetUiModel = context.state.creatorBottomSheetUiModel.copy(show = false),
        )
}
