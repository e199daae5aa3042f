/*
 * Lays out one SeriesButton for each content variant used here: text only, text with subtext, text
 * with a leading, trailing or both icon elements, a trailing subtext element, and a lone icon.
 * Every call uses the solid() color preset, so only the content changes between buttons, plus the
 * size in one case. Each button gets its own named no-op click handler.
 */
package com.naver.series.common.ui.compose.component.button

import androidx.compose.runtime.Composable
import com.naver.series.common.ui.R as SeriesR

/**
 * The object is private, so renderPreview and its handlers cannot be reached from outside this
 * file. The handlers are passed as function references, not lambdas.
 */
private object SeriesButtonPreviewContents {

    /**
     * Emits the buttons in call order with no enclosing layout, so how they are arranged depends
     * on the composable that hosts this one. Every icon uses the same ic_arrow_more_12 drawable,
     * so the leading, trailing and both-icon cases differ only in where the element sits. Only the
     * H24 call passes size; the others rely on SeriesButton's default.
     */
    @Composable
    fun renderPreview() {
        // TextOnly
        SeriesButton(
            content = SeriesButtonContent.TextOnly("textOnly"),
            colors = SeriesButtonDefaults.solid(),
            onClick = ::onTextOnlyClick,
        )

        // TextSubtext
        SeriesButton(
            content = SeriesButtonContent.TextSubtext(
                text = "textSubtext",
                subtext = "1화 영웅의 길 (1)",
            ),
            colors = SeriesButtonDefaults.solid(),
            onClick = ::onTextSubtextClick,
        )

        // TextElement — leading icon only
        SeriesButton(
            content = SeriesButtonContent.TextElement(
                text = "textElement leading",
                leading = SeriesButtonElement.Icon(SeriesR.drawable.ic_arrow_more_12),
            ),
            colors = SeriesButtonDefaults.solid(),
            onClick = ::onLeadingIconClick,
        )

        // TextElement — trailing icon only
        SeriesButton(
            content = SeriesButtonContent.TextElement(
                text = "textElement trailing",
                trailing = SeriesButtonElement.Icon(SeriesR.drawable.ic_arrow_more_12),
            ),
            colors = SeriesButtonDefaults.solid(),
            onClick = ::onTrailingIconClick,
        )

        // TextElement — both icons
        SeriesButton(
            content = SeriesButtonContent.TextElement(
                text = "textElement both",
                leading = SeriesButtonElement.Icon(SeriesR.drawable.ic_arrow_more_12),
                trailing = SeriesButtonElement.Icon(SeriesR.drawable.ic_arrow_more_12),
            ),
            colors = SeriesButtonDefaults.solid(),
            onClick = ::onBothIconsClick,
        )

        // TextElement — trailing subtext
        SeriesButton(
            content = SeriesButtonContent.TextElement(
                text = "textElement",
                trailing = SeriesButtonElement.Subtext("Subtext"),
            ),
            colors = SeriesButtonDefaults.solid(),
            onClick = ::onSubtextElementClick,
        )

        // TextSubtext at size H24
        SeriesButton(
            content = SeriesButtonContent.TextSubtext(
                text = "H24 textSubtext",
                subtext = "caption/9/400",
            ),
            colors = SeriesButtonDefaults.solid(),
            size = SeriesButtonSize.H24,
            onClick = ::onH24Click,
        )

        // IconOnly
        SeriesButton(
            content = SeriesButtonContent.IconOnly(SeriesR.drawable.ic_arrow_more_12),
            colors = SeriesButtonDefaults.solid(),
            onClick = ::onIconOnlyClick,
        )
    }

    /**
     * Each handler is an empty body under its own name, so each button has a distinct onClick
     * reference. Adding real work to one handler changes only the button that references it.
     */
    private fun onTextOnlyClick() { /* noop */ }
    private fun onTextSubtextClick() { /* noop */ }
    private fun onLeadingIconClick() { /* noop */ }
    private fun onTrailingIconClick() { /* noop */ }
    private fun onBothIconsClick() { /* noop */ }
    private fun onSubtextElementClick() { /* noop */ }
    private fun onH24Click() { /* noop */ }
    private fun onIconOnlyClick() { /* noop */ }
}
