/*
 * One sheet row, pairing the string resource shown as its text with its click action.
 */
package com.naver.webtoon.comment.presenter.ui.moremenu

data class MoreMenusItemUiModel(
    val textRes: Int,
    val onClick: () -> Unit,
)
