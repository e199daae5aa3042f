/*
 * Dialog state that starts hidden, with three callbacks that do nothing unless supplied.
 */
package com.naver.webtoon.comment.presenter.components

data class CleanBotPostWaringDialogUiState(
    val show: Boolean = false,
    val onForceRegister: () -> Unit = {},
    val onCancel: () -> Unit = {},
    val onDismissRequest: () -> Unit = {}
)
