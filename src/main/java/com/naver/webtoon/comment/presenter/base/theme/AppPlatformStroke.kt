package com.naver.webtoon.comment.presenter.base.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object AppPlatformStroke {
    /**
     * The divider stroke, one dp at any density. Callers pass it as a Dp thickness.
     */
    val width: Dp
        @Composable
        get() = 1.dp
}
