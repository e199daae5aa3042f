package com.naver.webtoon.comment.presenter.base.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

object AppPlatformStroke {
    /**
     * One dp in pixels at the current density, for example 3.0f at density 3. The value is not
     * rounded.
     */
    val width: Float
        @Composable
        get() = LocalDensity.current.run { 1.dp.toPx() }
}
