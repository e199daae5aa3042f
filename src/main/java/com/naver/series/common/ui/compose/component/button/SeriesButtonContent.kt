/*
 * Models what a button can show as a closed set of variants: plain text, text with side elements,
 * text with subtext, an icon alone, or styled spans. Each text variant has a secondary constructor
 * that wraps plain Strings into AnnotatedString, so callers can pass either type. TextElement
 * checks its slots when it is built, so code that receives one can rely on at least one side
 * element being present.
 */
package com.naver.series.common.ui.compose.component.button

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.AnnotatedString
import com.naver.series.domain.model.common.StyledTextSpan

import kotlin.jvm.JvmInline

import kotlinx.collections.immutable.ImmutableList

/**
 * Content shown inside a series button.
 */
@Immutable
sealed interface SeriesButtonContent {
    @JvmInline
    @Immutable
    value class TextOnly(val text: AnnotatedString) : SeriesButtonContent {
        constructor(text: String) : this(AnnotatedString(text))
    }

    /** [text] with static [leading] / [trailing] slots; at least one slot is required. */
    @Immutable
    data class TextElement(
        val text: AnnotatedString,
        val leading: SeriesButtonElement? = null,
        val trailing: SeriesButtonElement? = null,
    ) : SeriesButtonContent {
        constructor(
            text: String,
            leading: SeriesButtonElement? = null,
            trailing: SeriesButtonElement? = null,
        ) : this(AnnotatedString(text), leading, trailing)

        init {
            // require throws IllegalArgumentException when both slots are null. For example,
            // TextElement("Buy") fails, while TextElement("Buy", trailing =
            // SeriesButtonElement.Icon(id)) passes.
            require(leading != null || trailing != null) {
                "textElement 는 leading·trailing 중 최소 하나가 필요하다"
            }
        }
    }

    /**
     * Pairs a main label with a second line of text, and both are AnnotatedString.
     */
    @Immutable
    data class TextSubtext(
        val text: AnnotatedString,
        val subtext: AnnotatedString,
    ) : SeriesButtonContent {
        constructor(text: String, subtext: String) : this(
            text = AnnotatedString(text),
            subtext = AnnotatedString(subtext),
        )
    }

    /** A drawable icon without a label, with an optional [contentDescription]. */
    @Immutable
    data class IconOnly(
        val iconResId: Int,
        val contentDescription: String? = null,
    ) : SeriesButtonContent

    @JvmInline
    @Immutable
    value class StyledText(val spans: ImmutableList<StyledTextSpan>) : SeriesButtonContent
}
