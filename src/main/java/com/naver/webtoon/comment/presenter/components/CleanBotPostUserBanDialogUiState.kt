/*
 * Holds the ban dialog's date, visibility flag and dismiss callback.
 */
package com.naver.webtoon.comment.presenter.components

data class CleanBotPostUserBanDialogUiState(
    val date: Long = 0L,
    val show: Boolean = false,
    val onDismissRequest: () -> Unit = {},
)
