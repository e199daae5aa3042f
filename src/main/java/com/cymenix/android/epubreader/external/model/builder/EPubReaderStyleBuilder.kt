/*
 * Builds EPubReaderStyle values from a DSL whose public enums mirror the style's own enums. A
 * shared companion style seeds every new builder's fields, and setters overwrite those fields.
 * build maps the public enums back, creates the style, stores it as the new shared seed and
 * returns it. As a result, any style built anywhere in the process becomes the starting point for
 * the next builder, so the order in which builders are created and built affects the results. cfi
 * and the callbacks are not copied from the seed; they start null in each builder.
 */
package com.cymenix.android.epubreader.external.model.builder

import com.cymenix.android.epubreader.internal.delegate.model.EPubReaderStyle

class EPubReaderStyleBuilder {
    /**
     * Initial seed: empty font face name, both scales 1f, scroll layout, word line breaks, single
     * page layout, no transition, default padding and theme, and null cfi and callbacks.
     */
    companion object {
        // holds the last built style; new builders start from it
        private var defaultStyle: EPubReaderStyle = EPubReaderStyle(
            EPubReaderStylePaddingBuilder().build(),
            EPubReaderStyle.FontFace(""),
            1f,
            EPubReaderStyle.Layout.SCROLL,
            EPubReaderStyle.LineBreak.WORD,
            1f,
            EPubReaderStyle.PageLayout.SINGLE,
            EPubReaderStyle.PageTransition.NONE,
            EPubReaderStyleThemeBuilder().build(),
            null,
            null,
            null,
        )
    }

    /**
     * This and the three enums below map one-to-one onto EPubReaderStyle's enums through
     * exhaustive when blocks. Adding a constant on either side breaks compilation until the
     * matching branches exist.
     */
    enum class Layout {
        PAGE,
        SCROLL,
    }

    enum class PageLayout {
        SINGLE,
        SPREAD,
    }

    enum class PageTransition {
        NONE,
        SLIDE,
        CURL,
    }

    enum class LineBreak {
        LETTER,
        WORD,
    }

    /**
     * Field initializers read defaultStyle at construction time, so a builder created before
     * another builder's build keeps the older values.
     */
    private var paddings = defaultStyle.contentPadding
    private var layoutValue = when (defaultStyle.layout) {
        EPubReaderStyle.Layout.PAGE -> Layout.PAGE
        EPubReaderStyle.Layout.SCROLL -> Layout.SCROLL
    }
    private var lineBreakValue = when (defaultStyle.lineBreak) {
        EPubReaderStyle.LineBreak.LETTER -> LineBreak.LETTER
        EPubReaderStyle.LineBreak.WORD -> LineBreak.WORD
    }
    private var pageLayoutValue = when (defaultStyle.pageLayout) {
        EPubReaderStyle.PageLayout.SINGLE -> PageLayout.SINGLE
        EPubReaderStyle.PageLayout.SPREAD -> PageLayout.SPREAD
    }
    private var pageTransitionValue = when (defaultStyle.pageTransition) {
        EPubReaderStyle.PageTransition.NONE -> PageTransition.NONE
        EPubReaderStyle.PageTransition.CURL -> PageTransition.CURL
        EPubReaderStyle.PageTransition.SLIDE -> PageTransition.SLIDE
    }
    private var fontFaceValue: EPubReaderStyle.FontFace? = defaultStyle.fontFace
    private var fontSizeValue: Float = defaultStyle.fontSizeScale
    private var lineHeightValue: Float = defaultStyle.lineHeightScale
    private var themeValue: EPubReaderStyle.Theme = defaultStyle.theme
    /**
     * Unlike the fields above, this starts null in every builder even though build stores it into
     * the shared style.
     */
    private var cfiValue: String? = null
    private var successCallback: (() -> Unit)? = null
    private var failCallback: ((String) -> Unit)? = null

    // region: Setters
    fun contentPadding(lambda: EPubReaderStylePaddingBuilder.() -> Unit) {
        // The padding builder starts at its own defaults, not at the current paddings. For
        // example, contentPadding { left { 0 } } yields left 0 and 8 on the other three sides,
        // even if the seed had other values.
        val builder = EPubReaderStylePaddingBuilder()
        lambda.invoke(builder)
        paddings = builder.build()
    }

    fun layout(lambda: () -> Layout) {
        layoutValue = lambda.invoke()
    }

    fun pageLayout(lambda: () -> PageLayout) {
        pageLayoutValue = lambda.invoke()
    }

    fun pageTransition(lambda: () -> PageTransition) {
        pageTransitionValue = lambda.invoke()
    }

    fun lineBreak(lambda: () -> LineBreak) {
        lineBreakValue = lambda.invoke()
    }

    fun fontFace(lambda: () -> String) {
        // The string is wrapped as given; an empty name is stored like any other.
        fontFaceValue = EPubReaderStyle.FontFace(lambda.invoke())
    }

    fun fontSizeScale(lambda: () -> Float) {
        fontSizeValue = lambda.invoke()
    }

    fun lineHeightScale(lambda: () -> Float) {
        lineHeightValue = lambda.invoke()
    }

    fun theme(lambda: EPubReaderStyleThemeBuilder.() -> Unit) {
        // Like contentPadding, this starts from the theme builder's fixed defaults rather than
        // from themeValue, so unset theme fields revert to defaults.
        val builder = EPubReaderStyleThemeBuilder()
        lambda.invoke(builder)
        themeValue = builder.build()
    }

    fun cfi(lambda: () -> String) {
        cfiValue = lambda.invoke()
    }

    /**
     * success callback
     */
    fun onSuccess(lambda: () -> Unit) {
        successCallback = lambda
    }

    /**
     * fail callback
     */
    fun onFail(lambda: (String) -> Unit) {
        failCallback = lambda
    }
    // endregion

    // region: Build
    internal fun build(): EPubReaderStyle {
        val layout = when (layoutValue) {
            Layout.PAGE -> EPubReaderStyle.Layout.PAGE
            Layout.SCROLL -> EPubReaderStyle.Layout.SCROLL
        }

        val lineBreak = when (lineBreakValue) {
            LineBreak.LETTER -> EPubReaderStyle.LineBreak.LETTER
            LineBreak.WORD -> EPubReaderStyle.LineBreak.WORD
        }

        val pageLayout = when (pageLayoutValue) {
            PageLayout.SINGLE -> EPubReaderStyle.PageLayout.SINGLE
            PageLayout.SPREAD -> EPubReaderStyle.PageLayout.SPREAD
        }

        val pageTransition = when (pageTransitionValue) {
            PageTransition.NONE -> EPubReaderStyle.PageTransition.NONE
            PageTransition.SLIDE -> EPubReaderStyle.PageTransition.SLIDE
            PageTransition.CURL -> EPubReaderStyle.PageTransition.CURL
        }

        // Assigning the companion before returning makes this style the seed for every builder
        // created afterwards, including the fallback in EPubReaderLoadBuilder.build.
        defaultStyle = EPubReaderStyle(
            paddings,
            fontFaceValue,
            fontSizeValue,
            layout,
            lineBreak,
            lineHeightValue,
            pageLayout,
            pageTransition,
            themeValue,
            cfiValue,
            successCallback,
            failCallback,
        )

        return defaultStyle
    }
    // endregion
}
