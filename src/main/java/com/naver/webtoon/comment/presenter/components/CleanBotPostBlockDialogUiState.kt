/*
 * Holds a visibility flag, false by default, and a no-op dismiss callback.
 */
package com.naver.webtoon.comment.presenter.components

internal data class CleanBotPostBlockDialogUiState(
    val show: Boolean = false,
    val onDismissRequest: () -> Unit = {},
)
