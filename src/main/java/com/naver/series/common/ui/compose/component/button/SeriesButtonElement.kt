/*
 * Defines the two side-slot kinds for TextElement: an icon given by resource id, or a subtext.
 * Each is a value class over one field, and Subtext also accepts a plain String.
 */
package com.naver.series.common.ui.compose.component.button

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.AnnotatedString

import kotlin.jvm.JvmInline

/**
 * Static side slot for [SeriesButtonContent.TextElement].
 */
@Immutable
sealed interface SeriesButtonElement {
    @JvmInline
    @Immutable
    value class Icon(val resId: Int) : SeriesButtonElement

    @JvmInline
    @Immutable
    value class Subtext(val text: AnnotatedString) : SeriesButtonElement {
        constructor(text: String) : this(AnnotatedString(text))
    }
}
