/*
 * State for the more-menu sheet; the defaults give a hidden sheet with no actions.
 */
package com.naver.webtoon.comment.presenter.ui.moremenu

data class MoreMenusDialogUiModel(
    val show: Boolean = false,
    val actions: List<MoreMenusItemUiModel> = emptyList(),
    val onDismissRequest: () -> Unit = {},
)
