package com.naver.webtoon.comment.presenter.ui.commentaction

import org.orbitmvi.orbit.syntax.Syntax

/**
 * 웹툰 본문 이동 확인 다이얼로그를 숨기는 액션.
 */
internal class HideToonThumbnailDialogAction {
    suspend operator fun invoke(syntax: Syntax<CommentActionViewModel.UiState, CommentActionViewModel.SideEffect>) {
        // Delegates to the stateless reducer object, which changes visibility only.
        syntax.reduce(HideToonThumbnailDialogReducer)
    }
}
