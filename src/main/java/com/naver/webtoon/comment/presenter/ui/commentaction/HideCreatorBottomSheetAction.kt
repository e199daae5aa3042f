/*
 * Wraps HideCreatorBottomSheetReducer so an Orbit intent can hide the creator bottom sheet in one
 * reduce call.
 */
package com.naver.webtoon.comment.presenter.ui.commentaction

import org.orbitmvi.orbit.syntax.Syntax

internal class HideCreatorBottomSheetAction {
    suspend operator fun invoke(syntax: Syntax<CommentActionViewModel.UiState, CommentActionViewModel.SideEffect>) {
        syntax.reduce(HideCreatorBottomSheetReducer)
    }
}
