/*
 * Holds the dialog's input; the defaults give a hidden dialog, a plain black placeholder image and
 * callbacks that do nothing.
 */
package com.naver.webtoon.comment.presenter.components

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter

data class ToonThumbnailDialogUiModel(
    val show: Boolean = false,
    val thumbnailPainter: Painter = ColorPainter(Color.Black),
    val onClickNavigateCut: () -> Unit = {},
    val onDismissRequest: () -> Unit = {},
)
