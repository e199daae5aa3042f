package com.naver.series.common.ui.compose.component.button

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp

import kotlin.jvm.JvmInline

@Immutable
sealed interface SeriesButtonWidth {

    /**
     * Fills the maximum available width.
     */
    data object Fill : SeriesButtonWidth

    /**
     * Hugs content and does not have a fixed growth.
     */
    data object Hug : SeriesButtonWidth

    /**
     * Have a fixed width of [width] Dp.
     */
    @JvmInline
    value class Fixed(val width: Dp) : SeriesButtonWidth

    /**
     * Kept empty so extension members can be declared on it and called as SeriesButtonWidth.name.
     */
    companion object
}
