/*
 * Groups the style settings for an ePub view into one immutable value: padding, an optional font
 * face, font-size and line-height scales, layout, line-break, page-layout, transition and theme
 * choices, an optional cfi string, and optional success and failure callbacks, with the failure
 * callback taking a String.
 */
package com.cymenix.android.epubreader.internal.delegate.model

/**
 * Data class to apply style to ePub.
 */
internal data class EPubReaderStyle(
    val contentPadding: Paddings,
    val fontFace: FontFace?,
    val fontSizeScale: Float,
    val layout: Layout,
    val lineBreak: LineBreak,
    val lineHeightScale: Float,
    val pageLayout: PageLayout,
    val pageTransition: PageTransition,
    val theme: Theme,
    val cfi: String?,
    val onSuccess: (() -> Unit)?,
    val onFail: ((String) -> Unit)?
) {

    /**
     * Four Int insets whose unit is not fixed here; two Paddings are equal only when all four
     * sides match.
     */
    data class Paddings(
        val bottom: Int,
        val left: Int,
        val right: Int,
        val top: Int
    )

    data class FontFace(
        val src: String
    )

    enum class Layout {
        PAGE,
        SCROLL;
    }

    enum class LineBreak {
        LETTER,
        WORD;
    }

    enum class PageLayout {
        SINGLE,
        SPREAD;
    }

    enum class PageTransition {
        NONE,
        SLIDE,
        CURL;
    }

    /**
     * Colours are kept as plain Strings, and nothing in this class checks their format.
     */
    data class Theme(
        val background: String,
        val forceApply: Boolean,
        val foreground: String,
        val contextMenuColor: String,
        val contextMenuTextColor: String,
        val contextMenuDividerColor: String
    )
}
