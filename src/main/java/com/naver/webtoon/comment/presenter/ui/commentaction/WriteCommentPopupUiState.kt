/*
 * Bundles the visibility, nickname, starting text and callbacks for a write-comment popup; two
 * callbacks take a String argument.
 */
package com.naver.webtoon.comment.presenter.ui.commentaction

data class WriteCommentPopupUiState(
    val isShow: Boolean,
    val onDismissRequest: () -> Unit,
    val nickname: String,
    val initializeComment: String,
    val onValueChange: (String) -> Unit,
    val onTextLengthExceeded: () -> Unit,
    val onClickPost: (String) -> Unit,
)
