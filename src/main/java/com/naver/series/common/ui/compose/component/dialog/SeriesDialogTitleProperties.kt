/*
 * Holds a dialog title as AnnotatedString text, with H3 as the default appearance and an optional
 * drawable icon id.
 */
package com.naver.series.common.ui.compose.component.dialog

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.AnnotatedString

import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance

@Immutable
data class SeriesDialogTitleProperties(
    val text: AnnotatedString,
    val textAppearance: SeriesTextAppearance = SeriesTextAppearance.H3,
    @DrawableRes val iconResId: Int? = null,
) {
    /**
     * Wraps a plain String in an AnnotatedString, so callers without styling fill the same primary
     * fields with the same defaults.
     */
    constructor(
        text: String,
        textAppearance: SeriesTextAppearance = SeriesTextAppearance.H3,
        @DrawableRes iconResId: Int? = null,
    ) : this(AnnotatedString(text), textAppearance, iconResId)
}
